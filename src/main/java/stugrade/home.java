/*
 * Builds a Swing window with three tabs that share one in-memory list of students: one adds an ID
 * and grade, one looks up a grade by ID, and one shows the list ranked by grade. Each tab is built
 * by a method that fills the given panel and attaches a button listener. The listeners read and
 * change the shared list only when buttons are pressed. Adding rejects repeated IDs and grades
 * that are not all digits.
 */
package stugrade;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class home extends JFrame {

	/**
	 * Shared by all three tabs; it only grows and is reordered in place by the ranking tab.
	 */
	ArrayList<student> list = new ArrayList<student>();
	//定义初始界面jtab和三个基础业务面板
	JTabbedPane JTab = new JTabbedPane(JTabbedPane.TOP);
	JPanel panel1=new JPanel();
	JPanel panel2=new JPanel();
	JPanel panel3=new JPanel();

	public home() {
		//主界面框
        this.setTitle("成绩管理系统");
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        //不同选项卡添加面板
        panel1 = add(panel1);
		panel2 = search(panel2);
		panel3 = rank(panel3);
		// Each panel builder calls setBounds, and the rank panel asks for 1200x900, so this call
		// after all three builders is what leaves the window at 500x300.
		setSize(500, 300);
		JTab.add("添加成绩", panel1);
		JTab.add("查询成绩", panel2);
		JTab.add("成绩排行", panel3);
		this.add(JTab);
		//设置可见
		this.setVisible(true);
	}
	
	public static void main(String[] arg) {
		new home();
	}
	
	
//添加成绩面板
public JPanel add(JPanel c)
{
	c.setLayout(new FlowLayout());
	this.setBounds(300, 300, 500, 300);
	JLabel j1 = new JLabel("学号");
	JLabel j2 = new JLabel("成绩");
	JTextField text1 = new JTextField(16);
	JTextField text2 = new JTextField(16);
	JButton btn = new JButton("添加");
	c.add(j1);
	c.add(text1);
	c.add(j2);
	c.add(text2);
	c.add(btn);
	
	//监听器监听动作，添加学号成绩，由于文本框输入是字符串型，需要轻微的转换工作
	btn.addActionListener(new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The size is read before appending, so index i is the new student.
			int i = list.size();
			String a = text1.getText();
			String b = text2.getText();
			int t = 	isrepeat(a);
		
			// isNumeric accepts only digits, so "85" passes but "85.5" fails.
			if(!b.isEmpty()&&isNumeric(b)&&t==-1)
			{list.add(new student());
			list.get(i).setId(text1.getText());
			list.get(i).setGrade(Double.valueOf(text2.getText()));
			}
			else
			{
				JOptionPane.showMessageDialog(null, "非法输入");
			}
		}
	});
	
	return c;
}
//查询面板
public JPanel search(JPanel c)
{
	c.setLayout(new FlowLayout());
	this.setBounds(300, 300, 500, 300);
	JLabel j1 = new JLabel("学号");
	JLabel j2 = new JLabel("成绩");
	JTextField text1 = new JTextField(16);
	JLabel text2 = new JLabel("");
	JButton btn = new JButton("查询");
	c.add(j1);
	c.add(text1);
	c.add(j2);
	c.add(text2);
	c.add(btn);
	
	//结果输出判断语句
	btn.addActionListener(new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			String h = text1.getText();
			text2.setText("");
			for(int i= 0;i<list.size();i++) {
				
				String a = list.get(i).getId();
				if(h.equals(a))
				{
					 
				// IDs cannot repeat, so at most one row matches; with no match the label stays
				// blank.
				text2.setText(String.valueOf(list.get(i).getGrade()));
				
				}
			}
		}
	});
	
	return c;
}
//排行面板
public JPanel rank(JPanel c)
{   //设计更新按钮
	JButton btn = new JButton("更新");
	//采用表格形式实现排行
    c.setLayout(new BorderLayout());
	this.setBounds(300, 300, 1200, 900);
	c.add(btn,BorderLayout.SOUTH);
	Object[] name = {"学号","成绩"};//表头值
	//内部数据表中对应的值
	Object[][] tableData = new Object[11][2];
	// This constructor makes the table read cells straight from tableData, so filling the array
	// and repainting shows the new ranking.
	JTable table = new JTable(tableData,name);
	c.add(table.getTableHeader(),BorderLayout.NORTH);
	c.add(table,BorderLayout.CENTER); 
	
	//通过表中监听动作
	btn.addActionListener(new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			Collections.sort(list, new SortByGrade());
			// Only the first 11 ranked students are shown.
			for (int i = 0; i < list.size() && i < tableData.length; i++) {
				tableData[i][0] = list.get(i).getId();
				tableData[i][1] = list.get(i).getGrade();
			}
			// 数据重画一下
			table.repaint();
		}
	});
	return c;
}

//将成绩排行的比较方法单独抽象一下
class SortByGrade implements Comparator {
	/**
	 * The higher grade sorts first: 90 against 80 returns -1.
	 */
	public int compare(Object o1, Object o2) {
		student s1 = (student) o1;
		student s2 = (student) o2;
		if (s1.getGrade() < s2.getGrade())
			return 1;
		else
			return -1;
	}
}
//判断输入是否为数字的方法
public static boolean isNumeric(String str){  
    // Scans from the last character; "8.5" stops at '.', while an empty string returns true at
    // once.
    int i = str.length();  
    do{  
        if(--i<0){  
            return true;  
        }  
    }while(Character.isDigit(str.charAt(i)));  
    return false;  
}  
//判断学号是否重复 重复返回对应值不重复返回-1
public int isrepeat(String h) {
	for(int i =0;i<list.size();i++) {
		if(list.get(i).getId().equals(h))
		{
			return i;
		}
	}
	return  -1;
}


}
