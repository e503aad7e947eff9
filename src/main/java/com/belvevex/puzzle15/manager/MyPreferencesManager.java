package com.belvevex.puzzle15.manager;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Map;

public class MyPreferencesManager {
	private SharedPreferences preferences;

	/**
	 * Elenco delle costanti per le preferenze
	 */
	public static String SOUND="SOUND",MUSIC="MUSIC",DIFFICULTY="DIFFICULTY",WHITE_PLAYER="WHITE_PLAYER",BLACK_PLAYER="BLACK_PLAYER",ANDROID_STYLE="ANDROID_STYLE",THEME="THEME",LAST_MATCH="LAST_MATCH";

	/**
	 * Indica lo stile di gioco di Android
	 */
	public static enum ANDROID_STYLE_INDICATOR{ANTONIO,MARIA,FABIO}
	/**
	 * Indica la difficoltà di partita
	 */
	public static enum DIFFICULTY_INDICATOR {
		/**
		 * The numeric value, not the ordinal, carries the level: A0 maps to 1 and C maps to 6.
		 */
		A0(1), A(2), A1(3), B(4), B1(5), C(6);
		private final int val;
		DIFFICULTY_INDICATOR(final int val) {
			this.val = val;
		}
		public int getVal() {
			return this.val;
		}
	}	
	/**
	 * Lei il tipo di giocatore
	 */
	public static enum PLAYER_INDICATOR {
		HUMAN,ANDROID
	}
	/**
	 * Indica il tema scelto
	 */
	public static enum THEME_INDICATOR {
		/**
		 * Values start at 1, so MARBLE1 is 1 and MODERN is 4.
		 */
		MARBLE1(1), MARBLE2(2), WOOD1(3),MODERN(4);
		private final int val;
		THEME_INDICATOR(final int val) {
			this.val = val;
		}
		public int getVal() {
			return this.val;
		}
	}	
	/**
	 * Per salvare le preferenze
	 */
	public class Preference<K extends String,V> {
		private K key;
		private V value;
		public Preference(final K key, final V value) {
			this.key = key;
			this.value = value;
		}
		/**
		 * @return the key
		 */
		public K getKey() {
			return key;
		}
		/**
		 * @param key
		 *            the key to set
		 */
		public void setKey(final K key) {
			this.key = key;
		}
		/**
		 * @return the value
		 */
		public V getValue() {
			return value;
		}
		/**
		 * @param value
		 *            the value to set
		 */
		public void setValue(final V value) {
			this.value = value;
		}
	}

	public MyPreferencesManager(final Activity main){
		// The store is private to the given activity, so a different activity reads a separate set
		// of values.
		preferences=main.getPreferences(Activity.MODE_PRIVATE);
	}
	
	public Map<String, ?> getPreferences(){
		// Returns every stored entry with the type it was saved as.
		return preferences.getAll();
	}
	
	/**
	 * Carica le preferenze per l'utente
	 * */
	public void changeOptionBoolean(final Preference<String,Boolean> pref){
		// Each call writes one key and commits synchronously, blocking until the write finishes. A
		// null value throws NullPointerException when unboxed.
		final SharedPreferences.Editor editor=preferences.edit();
		editor.putBoolean(pref.getKey(), pref.getValue());
		editor.commit();
	}
	public void changeOptionFloat(final Preference<String,Float> pref){
		final SharedPreferences.Editor editor=preferences.edit();
		editor.putFloat(pref.getKey(), pref.getValue());
		editor.commit();
	}
	public void changeOptionInteger(final Preference<String,Integer> pref){
		final SharedPreferences.Editor editor=preferences.edit();
		editor.putInt(pref.getKey(), pref.getValue());
		editor.commit();
	}
	public void changeOptionString(final Preference<String,String> pref){
		final SharedPreferences.Editor editor=preferences.edit();
		editor.putString(pref.getKey(), pref.getValue());
		editor.commit();
	}
}
