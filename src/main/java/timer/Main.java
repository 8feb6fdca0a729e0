/*
 * Builds the timer window: a Timer panel fills the frame's centre and a row of buttons sits along
 * the bottom, each button forwarding to one Timer method. The static main creates an instance so
 * that the window-building method can use the instance field holding the panel. That method sets
 * the look and feel, adds every component, and only then shows the frame.
 */
package timer;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class Main {
	public static void main(String[] args) throws Exception{
		new Main().main();
	}

	/**
	 * The single panel that every button listener below acts on, so all buttons change the same
	 * minutes and seconds.
	 */
	Timer timer = new Timer();

	void main() throws Exception{
		// Set before any component is created so the frame and buttons take this look; UIManager
		// throws if the platform does not support it, and the declared exception then ends
		// startup.
		UIManager.setLookAndFeel(WindowsLookAndFeel.class.getName());
		final JFrame frame = new JFrame();
		frame.setTitle("タイマー");
		frame.setBounds(100, 100, 640, 480);
		frame.getContentPane().setLayout(new BorderLayout());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no constraint, BorderLayout puts the panel in the centre, so it takes all space the
		// button row leaves.
		frame.getContentPane().add(timer);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());
		frame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		JButton startButton = new JButton("Start");
		startButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				timer.start();
			}
		});
		buttonPanel.add(startButton);

		JButton stopButton = new JButton("Stop");
		stopButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				timer.stop();
			}
		});
		buttonPanel.add(stopButton);


		JButton resetButton = new JButton("Reset");
		resetButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				timer.reset();
			}
		});
		buttonPanel.add(resetButton);

		JButton upMinuteButton = new JButton("M↑");
		upMinuteButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				timer.upMinute();
			}
		});
		buttonPanel.add(upMinuteButton);

		JButton downMinuteButton = new JButton("M↓");
		downMinuteButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				timer.downMinute();
			}
		});
		buttonPanel.add(downMinuteButton);

		JButton upSecondButton = new JButton("S↑");
		upSecondButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				timer.upSecond();
			}
		});
		buttonPanel.add(upSecondButton);

		JButton downSecondButton = new JButton("S↓");
		downSecondButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				timer.downSecond();
			}
		});
		buttonPanel.add(downSecondButton);

		JButton upFontSizeButton = new JButton("Font↑");
		upFontSizeButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Each click changes the label's font by 10 points from its starting 256; the
				// other font button uses the same step downwards.
				timer.addFontSize(10);
			}
		});
		buttonPanel.add(upFontSizeButton);

		JButton downFontSizeButton = new JButton("Font↓");
		downFontSizeButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				timer.addFontSize(-10);
			}
		});
		buttonPanel.add(downFontSizeButton);

		
		// Shown last so the first layout already includes the timer and all buttons.
		frame.setVisible(true);		
	}
	
}
