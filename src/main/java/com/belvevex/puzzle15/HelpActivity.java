/*
 * Shows the help screen. It inflates the help layout, loads the RoundsBlack font from assets and
 * applies it to the title, body, music-credit and credit text views. It sets red text on the title
 * and music credit, and sets the body from an HTML string resource.
 */
package com.belvevex.puzzle15;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class HelpActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers the same asset font as Calligraphy's default, bound to the fontPath attribute,
		// before the layout is inflated.
		CalligraphyConfig.initDefault("font/RoundsBlack.otf",R.attr.fontPath);
		setContentView(R.layout.activity_help);


		View contentView = findViewById(R.id.helpLayout);

		int width = contentView.getWidth();

		TextView titolo = (TextView) contentView.findViewById(R.id.titleHelp);

		// One Typeface is created here and shared by all four text views below.
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/RoundsBlack.otf");


		titolo.setTypeface(tf);
		titolo.setWidth(width);
		titolo.setTextColor(Color.RED);


		TextView body = (TextView) contentView.findViewById(R.id.bodyHelp);
		body.setTypeface(tf);
		body.setWidth(width);
		// The help string is parsed as HTML, so markup in the resource is rendered rather than
		// shown as text.
		body.setText(Html.fromHtml(getString(R.string.help)));

		TextView musicCredit = (TextView) contentView.findViewById(R.id.musicCredits);
		musicCredit.setTypeface(tf);
		musicCredit.setWidth(width);
		musicCredit.setText(R.string.pref_music_title);
		musicCredit.setTextColor(Color.RED);

		TextView credit = (TextView) contentView.findViewById(R.id.credits);
		credit.setTypeface(tf);
	}
}
