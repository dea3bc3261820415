/*
 * Tests the grade window end to end through its Swing components. Before each test, main is run
 * and a home frame is picked from the open frames; after each test it is disposed. The helpers
 * fill text fields by component index, click buttons on the event thread, and read the result
 * label, the stored list or the rank table. The add helper also catches and closes any option
 * dialog that the click opens, and returns its message.
 */
package stugrade;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class homeTest {

	home h;

	@Before
	public void start() {
		home.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof home) h = (home) f;
	}

	@After
	public void close() {
		h.dispose();
	}

	//在事件线程中点击，对话框的模态循环才会运行下面的Timer
	void click(Object button) {
		try {
			// invokeAndWait blocks until doClick returns; checked exceptions are wrapped so the
			// helpers need no throws clause.
			SwingUtilities.invokeAndWait(((JButton) button)::doClick);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	//填写添加面板并点击添加，返回弹出对话框的内容，没有对话框返回null
	String add(String id, String grade) {
		((JTextField) h.panel1.getComponent(1)).setText(id);
		((JTextField) h.panel1.getComponent(3)).setText(grade);
		// One-element array, because the lambda can only capture effectively final locals yet must
		// record the message.
		String[] shown = {null};
		// Polls every 100 ms for any showing JDialog while the click is still blocked inside the
		// dialog's modal loop.
		Timer t = new Timer(100, e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					// Relies on the JOptionPane being the dialog's first content component and on
					// its message being a String.
					shown[0] = (String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
					w.dispose();
				}
		});
		t.start();
		click(h.panel1.getComponent(4));
		// Stopped once the click returns, so the timer cannot fire during a later helper call or
		// test.
		t.stop();
		return shown[0];
	}

	String query(String id) {
		((JTextField) h.panel2.getComponent(1)).setText(id);
		click(h.panel2.getComponent(4));
		return ((JLabel) h.panel2.getComponent(3)).getText();
	}

	JTable rank() {
		click(h.panel3.getComponent(0));
		// The table is read from index 2 after the button at index 0 refreshes it.
		return (JTable) h.panel3.getComponent(2);
	}

	@Test
	public void startOpensMainWindowWithThreeTabs() {
		assertTrue(h.isShowing());
		assertEquals("成绩管理系统", h.getTitle());
		assertEquals("添加成绩", h.JTab.getTitleAt(0));
		assertEquals("查询成绩", h.JTab.getTitleAt(1));
		assertEquals("成绩排行", h.JTab.getTitleAt(2));
		assertEquals(JFrame.EXIT_ON_CLOSE, h.getDefaultCloseOperation());
	}

	@Test
	public void addStoresStudent() {
		assertNull(add("1001", "90"));
		assertEquals(1, h.list.size());
		assertEquals("1001", h.list.get(0).getId());
		assertEquals(90.0, h.list.get(0).getGrade(), 0);
	}

	@Test
	public void addRefusesEmptyNonNumericAndRepeatedInput() {
		assertEquals("非法输入", add("1001", ""));
		assertEquals("非法输入", add("1001", "abc"));
		add("1001", "90");
		// A repeated id is refused even with a different grade, and the first grade of 90 is kept.
		assertEquals("非法输入", add("1001", "80"));
		assertEquals(1, h.list.size());
		assertEquals(90.0, h.list.get(0).getGrade(), 0);
	}

	@Test
	public void isNumericAcceptsDigitsOnly() {
		assertTrue(home.isNumeric("0123"));
		assertFalse(home.isNumeric("12a"));
		assertFalse(home.isNumeric("85.5"));
	}

	@Test
	public void isrepeatGivesIndexOrMinusOne() {
		add("1001", "90");
		add("1002", "80");
		assertEquals(1, h.isrepeat("1002"));
		assertEquals(-1, h.isrepeat("1003"));
	}

	@Test
	public void queryShowsGrade() {
		add("1001", "90");
		add("1002", "75");
		assertEquals("75.0", query("1002"));
	}

	@Test
	public void queryOfUnknownIdClearsPreviousGrade() {
		add("1001", "90");
		query("1001");
		assertEquals("", query("1009"));
	}

	@Test
	public void rankFillsTableHighestFirst() {
		add("1001", "70");
		add("1002", "95");
		add("1003", "80");
		JTable table = rank();
		assertEquals("1002", table.getValueAt(0, 0));
		// Compared with Double values, so the table model holds numbers rather than text.
		assertEquals(95.0, table.getValueAt(0, 1));
		assertEquals(80.0, table.getValueAt(1, 1));
		assertEquals(70.0, table.getValueAt(2, 1));
	}

	@Test
	public void rankOfTwelveStudentsShowsTopEleven() {
		// Ids s1 to s12 get grades 1 to 12, so the top eleven run from 12.0 down to 2.0 and grade
		// 1 is left out.
		for (int i = 1; i <= 12; i++)
			add("s" + i, String.valueOf(i));
		JTable table = rank();
		assertEquals(11, table.getRowCount());
		assertEquals(12.0, table.getValueAt(0, 1));
		assertEquals(2.0, table.getValueAt(10, 1));
	}
}
