/*
 * A Swing panel showing a MM:SS countdown in one large label, built from the minutes and seconds
 * fields. The adjust methods change those fields and re-render. Start schedules a background
 * ticker whose ticks are passed to the event thread, each taking one second off; stop cancels it.
 */
package timer;

import java.awt.Font;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.TimerTask;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Timer extends JPanel{
	/**
	 * Null while stopped, so start only creates one ticker at a time.
	 */
	java.util.Timer ticker = null;
	private int fontSize = 256;
	private JLabel label = new JLabel();
	private int minutes = 0;
	private int seconds = 0;
	/**
	 * Pads to two digits, so 5 minutes and 7 seconds show as "05:07".
	 */
	private NumberFormat formatter = new DecimalFormat("00");
	
	public Timer(){
		updateFont();
		add(label);
		update();
	}

	private void updateFont(){
		Font f = new Font("Dialog", Font.PLAIN, fontSize);
		label.setFont(f);
	}
	
	public void addFontSize(int difference){
		fontSize += difference;
		updateFont();
		repaint();
	}
	
	public void start(){
		if(ticker == null){
			ticker = new java.util.Timer();
			ticker.scheduleAtFixedRate(new TimerTask(){
				@Override
				public void run(){
					// The ticker thread hands each tick to the event thread, where the buttons also change the time.
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							reduce();
							update();
						}
					});
				}
			}, 1000, 1000);
		}
	}
	
	public void stop(){
		if(ticker != null){
			ticker.cancel();
			ticker.purge();
			// A cancelled java.util.Timer cannot schedule again, so clearing it lets start build a
			// new one.
			ticker = null;
		}
	}

	public void reset(){
		minutes = 0;
		seconds = 0;
		update();
	}

	public void upMinute(){
		minutes++;
		update();
	}
	public void downMinute(){
		if(minutes > 0){
			minutes--;
		}
		update();
	}
	
	public void upSecond(){
		// Carries into minutes, e.g. 03:59 becomes 04:00.
		if(seconds >= 59){
			minutes++;
			seconds = 0;
		}else{
			seconds++;
		}
		update();
	}

	public void downSecond(){
		reduce();
		update();
	}
	
	// Counts down one second, borrowing from the minutes; stays at 00:00.
	private void reduce(){
		if(seconds == 0){
			if(minutes == 0){
				return;
			}
			minutes--;
			// Set to 60 so the decrement below yields 59, e.g. 02:00 becomes 01:59.
			seconds = 60;
		}
		seconds--;		
	}
	
	private void update(){
		String minuteString = formatter.format(minutes);
		String secondString = formatter.format(seconds);
		String labelText = minuteString + ":" + secondString;
		label.setText(labelText);
	}
}
