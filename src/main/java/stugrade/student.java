package stugrade;

//学生类
public class student {
	//属性：学号、成绩
    private String Name;
    private double Grade;
    
    //访问方法
    public String getName() {
    	return this.Name;
    }
    
    public double getGrade() {
    	return this.Grade;
    }
    
    public void setName(String h) {
    	this.Name = h;
    }
    public void setGrade(double h) {
        this.Grade = h;
    }
}
