/*
 * Drives the timer window that Main builds by clicking its buttons and reading back the clock
 * label, covering setting the time, counting down, stopping, resetting and font sizes. Each test
 * opens a fresh window, and afterwards the countdown is always stopped and the frame disposed.
 * Timed tests poll the label instead of sleeping a fixed span.
 */
package timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
	JFrame frame;
	JPanel buttons;
	JLabel clock;

	@BeforeEach
	void open() throws Exception{
		Main main = new Main();
		main.main();
		frame = (JFrame) SwingUtilities.getWindowAncestor(main.timer);
		// Index 1 expects the button panel to be the second child of the content pane, so a change
		// in layout order breaks every test here.
		buttons = (JPanel) frame.getContentPane().getComponent(1);
		clock = (JLabel) main.timer.getComponent(0);
	}

	@AfterEach
	void close(){
		// Stopping before disposal keeps a running countdown from changing the clock after the
		// test ends.
		press("Stop");
		frame.dispose();
	}

	void press(String... texts){
		for(String text : texts){
			for(Component c : buttons.getComponents()){
				// Every button with a matching text is clicked, so a duplicated label would be
				// pressed twice; doClick runs the listeners on the calling thread.
				if(((AbstractButton) c).getText().equals(text)){
					((AbstractButton) c).doClick();
				}
			}
		}
	}

	// Polls the clock until it shows the text, for at most five seconds.
	void waitFor(String text) throws InterruptedException{
		// 100 polls of 50 ms bound the wait, and the assert after the loop reports the last text
		// seen.
		for(int i = 0; i < 100 && !clock.getText().equals(text); i++){
			Thread.sleep(50);
		}
		assertEquals(text, clock.getText());
	}

	@Test
	void opensWindowAtZero(){
		assertEquals("タイマー", frame.getTitle());
		assertTrue(frame.isVisible());
		assertEquals("00:00", clock.getText());
		List<String> texts = new ArrayList<>();
		for(Component c : buttons.getComponents()){
			texts.add(((AbstractButton) c).getText());
		}
		assertEquals(List.of("Start", "Stop", "Reset", "M↑", "M↓", "S↑", "S↓", "Font↑", "Font↓"), texts);
	}

	@Test
	void setsMinutesAndSeconds(){
		// Two M↑ and one M↓ leave one minute, and the S buttons likewise leave one second, giving
		// 01:01.
		press("M↑", "M↑", "M↓", "S↑", "S↑", "S↓");
		assertEquals("01:01", clock.getText());
	}

	@Test
	void secondsCarryAndBorrowAndNothingGoesBelowZero(){
		// From 01:00, S↓ borrows a minute to give 00:59, and S↑ carries back to 01:00; further
		// presses at 00:00 stay at zero.
		press("M↑", "S↓");
		assertEquals("00:59", clock.getText());
		press("S↑");
		assertEquals("01:00", clock.getText());
		press("M↓", "M↓", "S↓");
		assertEquals("00:00", clock.getText());
	}

	@Test
	void countsDownOneSecondATickAndHoldsAtZero() throws InterruptedException{
		press("S↑", "S↑");
		long begin = System.currentTimeMillis();
		// Start is pressed twice so a second ticker would show up as a faster count: two ticks
		// from 00:02 must take at least 1900 ms.
		press("Start", "Start");
		final AtomicBoolean offEventThread = new AtomicBoolean();
		clock.addPropertyChangeListener("text", new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent e){
				if(!SwingUtilities.isEventDispatchThread()){
					offEventThread.set(true);
				}
			}
		});
		waitFor("00:01");
		waitFor("00:00");
		assertFalse(offEventThread.get(), "ticks must change the clock on the event thread, as the buttons do");
		assertTrue(System.currentTimeMillis() - begin >= 1900, "a second Start must not double the speed");
		// Waiting 1200 ms, longer than one tick, shows the count holds at 00:00.
		Thread.sleep(1200);
		assertEquals("00:00", clock.getText());
	}

	@Test
	void stopHaltsAndStartGoesOn() throws InterruptedException{
		press("S↑", "S↑", "S↑", "Start");
		waitFor("00:02");
		press("Stop");
		// 1500 ms spans more than one tick, so a counter still running would have moved the clock.
		Thread.sleep(1500);
		assertEquals("00:02", clock.getText());
		press("Start");
		waitFor("00:01");
	}

	@Test
	void resetsToZero(){
		press("M↑", "S↑", "Reset");
		assertEquals("00:00", clock.getText());
	}

	@Test
	void fontButtonsStepTenPoints(){
		// The font starts at 256 points and each press steps 10, giving 266 and then 246.
		assertEquals(256, clock.getFont().getSize());
		press("Font↑");
		assertEquals(266, clock.getFont().getSize());
		press("Font↓", "Font↓");
		assertEquals(246, clock.getFont().getSize());
	}
}
