/*
 * Holds one student's ID and numeric grade, read and set through accessors.
 */
package stugrade;

//学生类
public class student {
	//属性：学号、成绩
    private String Id;
    private double Grade;
    
    //访问方法
    public String getId() {
    	return this.Id;
    }
    
    public double getGrade() {
    	return this.Grade;
    }
    
    public void setId(String h) {
    	this.Id = h;
    }
    public void setGrade(double h) {
        this.Grade = h;
    }
}
