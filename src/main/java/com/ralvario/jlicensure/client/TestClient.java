/*
 * Opens a window with one button whose press sets remote-source and HTTP encoder properties on the
 * factory, builds a license request for one product, and runs a license check that may show
 * dialogs over the window. The result, or any failure, is printed and shown in a German message
 * dialog; the order is properties, builder, request data, request, then check.
 */
package com.ralvario.jlicensure.client;

import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.LicenseeData;
import com.ralvario.jlicensure.shared.util.Lib;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TestClient 
{ 
    public static void main(String[] args) throws Exception
    {
    	// Set before any Swing component exists, so the UI is built with the US locale.
    	Locale.setDefault(Locale.US);
    	Lib.setSystemLookAndFeel();
    	
        final JFrame frame = new JFrame("TEST_FRAME");
        frame.setLayout(new FlowLayout());
    	       
        JButton b = new JButton("GO!");
        
        b.addActionListener(new ActionListener()
        {
			// Runs on the Swing event thread, so the window does not respond until checkLicense
			// returns.
			public void actionPerformed(ActionEvent e) {
		        try 
		        {
		 
		 			// Set on every press before the builder and check are created, so each created
		 			// object receives these values.
		 			JLicensureFactory.setProperty("RemoteLicenseSource.host", "licensing.example");
	            	JLicensureFactory.setProperty("RemoteLicenseSource.port", "80");
	            	JLicensureFactory.setProperty("HttpEncoder.path", "http://licensing.example/test");
	            	JLicensureFactory.setProperty("HttpEncoder.host", "licensing.example");
			 			
		        	LicenseRequestBuilder builder = JLicensureFactory.createLicenseRequestBuilder();
			    	builder.addHostUnique();
			    	// Current time in milliseconds as a BigInteger's two's-complement bytes; for
			    	// example 1000 ms gives the two bytes 0x03 and 0xE8.
			    	builder.addArbitrary(new BigInteger("" + System.currentTimeMillis()).toByteArray());
			    	
			    	LicenseeData data = builder.newLicenseeData();
			    	data.setProperty("product", "demoproduct1");
			    	
			    	LicenseRequest req = builder.toLicenseRequest(data);
			    	
			    	LicenseCheck lcheck = JLicensureFactory.createLicenseCheck();
			    			
			    	// Both settings come before checkLicense so any dialog the check opens is
			    	// parented to this frame.
			    	lcheck.setUIEnabled(true);
		        	lcheck.setUIParent(frame);
		        
		        	boolean gut = lcheck.checkLicense(req);
		        	
		        	// Reads "Your license is valid" or "invalid".
		        	String s = "Ihre Lizenz ist " + (gut ? "g\u00fcltig" : "ung\u00fcltig");
		        	
		        	System.err.println(s);
		        	JOptionPane.showMessageDialog(frame, s);
		        	
		        } catch(Exception ex)
		        {
		        	
		        	// Catches every failure, reflection errors from the factory included, and
		        	// reports it without closing the window.
		        	ex.printStackTrace();
		        	
		        	JOptionPane.showMessageDialog(frame, "Konnte Lizenz nicht \u00fcberpr\u00fcfen: " + ex);
		        }
				
			}
        });
        
        frame.add(b);
        
        frame.setSize(800,600);
        // Closing the window ends the whole JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
         
        // Centered after setSize so the final size is used to place it.
        Lib.centerOnScreen(frame);
        
        frame.setVisible(true);
    }
}
