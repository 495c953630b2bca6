/*
 * Reads the "data.txt" asset, splits it on "@;@" into messages, and builds one block per message
 * inside the llay container: a styled text view, then a row with a share image and a copy image.
 * Each click handler captures its message index and passes the untrimmed entry to shareIntent or
 * copyClipBoard. copyClipBoard chooses the old or new clipboard API by SDK level, and shareIntent
 * opens a chooser for a plain-text send. Back presses go to the StartAppAd instance first, then to
 * the default handling.
 */
package com.ralrilix.statusmessages;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends ActionBarActivity {
	
	/**
	 * Built with this activity as its context when the activity is constructed; onBackPressed
	 * forwards to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout llay = (LinearLayout) findViewById(R.id.llay);
        
        AssetManager am = getAssets();
		 
		try {
			
			InputStream is = am.open("data.txt");
			// The count from available() sets the size of the single buffer that the whole asset
			// is read into.
			int size = is.available();

			// read the entire asset into a local byte buffer
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			// Bytes are decoded with the platform default charset.
			final String readdata = new String(buffer);			
			// Example: "a@;@ b " gives two entries, "a" and " b ". Text with no separator gives
			// one entry, and an empty asset gives one empty entry.
			final String[] splitText = readdata.split("@;@");
			int len = splitText.length;
			
			LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams mparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


			for(int i=0;i<len;i++){
			LinearLayout sllay = new LinearLayout(MainActivity.this);
			// Copied into a final local so the anonymous click listeners capture the current loop
			// position.
			final int index = i;
			sllay.setOrientation(LinearLayout.VERTICAL);
			sllay.setLayoutParams(lparams1);

			// create Quotes view
			final TextView t = new TextView(MainActivity.this);
			t.setTextColor(Color.parseColor("#E30B5C"));
			// Only the displayed text is trimmed; share and copy receive the raw entry.
			t.setText(splitText[i].trim());
			
			t.setTextSize(18);
			Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/Advantage Book.ttf");
			t.setTypeface(myfont);
			// lparams1 is one object shared by every view given it, so these margins apply to all
			// of them.
			lparams1.setMargins(10,10,10,10);
		    t.setBackgroundResource(R.drawable.borderb); 
			t.setLayoutParams(lparams1);
			sllay.addView(t);// add TextView
			
			LinearLayout llr = new LinearLayout(MainActivity.this);
			llr.setOrientation(LinearLayout.HORIZONTAL);
			llr.setLayoutParams(lparams1);
			
			ImageView imgv2 = new ImageView(MainActivity.this);
			imgv2.setImageResource(R.drawable.selector);
			mparams1.setMargins(10, 0, 0, 0); 
			imgv2.setLayoutParams(mparams1);
			llr.addView(imgv2);
			imgv2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					shareIntent(splitText[index]);	
				}
			});
			
			ImageView imgv3 = new ImageView(MainActivity.this);
			imgv3.setImageResource(R.drawable.clipselector);
			llr.addView(imgv3);
			imgv3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					copyClipBoard(splitText[index]);		
				}
			});
			
			// The message block and its button row are added as separate children, so llay
			// alternates text block, button row, text block, and so on.
			llay.addView(sllay);// add views		
			llay.addView(llr);// add views
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
				
    }
    
    @SuppressLint("NewApi")
	private void copyClipBoard(String text){
		try{
			// Below Honeycomb only the text ClipboardManager exists; the SuppressLint covers the
			// newer API used in the else branch.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager copy = (ClipboardManager) getSystemService(MainActivity.CLIPBOARD_SERVICE);
				copy.setText(text);
			} else {
				android.content.ClipboardManager copy = (android.content.ClipboardManager) getSystemService(MainActivity.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("text label",text);
				copy.setPrimaryClip(clip);
			}
			
			// Reached only if setting the clip threw nothing.
			Toast.makeText(MainActivity.this, "Text Copied", Toast.LENGTH_SHORT).show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
    
    private void shareIntent(String msg){
		try{
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "One Liner");
			sharingIntent.putExtra(Intent.EXTRA_TEXT,msg);
			// The chooser asks the user to pick a target each time; any exception is printed and
			// ignored.
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		
		}catch(Exception e){
			e.printStackTrace();
		}
				
	}
    
    @Override
	public void onBackPressed() {
    	try{
    		// The ad handler runs before the default back behaviour; if it throws,
    		// super.onBackPressed is skipped.
    		startAppAd.onBackPressed();
    		super.onBackPressed();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	 	
	}
}
