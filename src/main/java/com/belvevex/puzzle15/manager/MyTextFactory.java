/*
 * Creates AndEngine Text entities in a few preset styles, using fonts shared across the class. The
 * constructor builds the fonts through MyFontFactory and picks the small font size from the screen
 * height. getText then chooses a font, alignment and wrap width by style and uses the activity's
 * vertex buffer manager. The constructor must run before getText or getFontSmall, since the fonts
 * start as null.
 */
package com.belvevex.puzzle15.manager;

import com.belvevex.puzzle15.MainActivity;
import com.belvevex.puzzle15.util.Resolution;

import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

/**
 * Classe che permette di ottenere facilmente un testo dato un tipo
 */
public class MyTextFactory {
	/**
	 * These are static, so fonts are shared by all instances and each new instance unloads,
	 * reloads and replaces them.
	 */
	private static Font fontBigger, fontBig, fontSmall,fontMessage;
	


	private MainActivity main;
	private static MyFontFactory fontFactory;
	
	public static enum TEXT_TYPE {
		SMALL, BIG,BIG_TITLE, BIG_TITLE_WRAP, SMALL_LEFT, SMALLER_LEFT_TICKER, MESSAGE
	}

	/**
	 * Any failure while building fonts is only printed, so the fonts may be left as they were or
	 * only partly replaced.
	 */
	public MyTextFactory(final MainActivity main){
		this.main=main;
		try {
			//Font
			if (fontBigger != null) fontBigger.unload();
			if (fontSmall != null) fontSmall.unload();
			fontFactory=new MyFontFactory(main);
			fontBigger = fontFactory.getFont(MyFontFactory.FONT_TYPE.TEXT, 128, Color.RED_ARGB_PACKED_INT, "");
			// Screens at least 470 tall get size 26 and smaller ones get size 18, e.g. a height of
			// 480 gives 26.
			if(Resolution.HEIGHT>=470){
				fontSmall = fontFactory.getFont(MyFontFactory.FONT_TYPE.TEXT, 26, Color.RED_ARGB_PACKED_INT, "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM:;,.!\"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			}else{
				fontSmall = fontFactory.getFont(MyFontFactory.FONT_TYPE.TEXT, 18, Color.RED_ARGB_PACKED_INT, "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM:;,.!\"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");	
			}
			// Messages reuse the small font instance instead of loading another.
			fontMessage=fontSmall;
		} catch (Exception e) {e.printStackTrace();}
	}

	public Text getText(final TEXT_TYPE type, final CharSequence testo) {
		//Preparo il testo in base al tipo
		Text myText=null;
		switch (type) {
		case SMALL:
			myText = new Text(0, 0, fontSmall, testo, main.getVertexBufferObjectManager());
			break;
		case BIG_TITLE:
			myText = new Text(0, 0, fontBigger, testo, new TextOptions(HorizontalAlign.CENTER), main.getVertexBufferObjectManager());
			break;
		case SMALL_LEFT:
			myText = new Text(0, 0, fontSmall, testo, new TextOptions(AutoWrap.WORDS, Resolution.WIDTH * 0.95f, HorizontalAlign.LEFT), main.getVertexBufferObjectManager());
			break;
		case MESSAGE:
			// The text is cast to String here, so MESSAGE needs a String argument. It wraps at 90%
			// of the screen width, e.g. 432 for a width of 480.
			myText = new Text(0, 0, fontMessage, (String) testo, new TextOptions(AutoWrap.WORDS, Resolution.WIDTH * 0.9f, HorizontalAlign.CENTER), main.getVertexBufferObjectManager());
			break;
		default:
			myText = new Text(0, 0, fontSmall, testo, main.getVertexBufferObjectManager());
			break;
		}
		return myText;
	}
	
	public Font getFontSmall() {
		return fontSmall;
	}
	public static void resetFontFactory(){
		fontFactory=null;
	}
}
