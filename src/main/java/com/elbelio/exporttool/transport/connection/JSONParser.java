/*
 * Recursive-descent parser that turns JSON text into HashMap, ArrayList, String, Long, Double,
 * Boolean and null values. Every method shares a one-element int array as a cursor: each one reads
 * at the cursor, advances it past what it consumed, and its caller carries on from that position.
 * The top level must be an object followed only by whitespace or NUL characters. The one-argument
 * entry point logs, displays and wraps any ParseException as a JsonParseException.
 */
package com.elbelio.exporttool.transport.connection;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.exception.JsonParseException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSONParser {

	private static final String CLASS = "JSONParser";

	public static final char OBJECT_START	= '{';
	public static final char OBJECT_END	= '}';
	public static final char ARRAY_START		= '[';
	public static final char ARRAY_END		= ']';
	public static final char STR_START_END	= '"';
	public static final char PROPERTY_SEP	= ':';
	public static final char NEXT				= ',';
	public static final String NULL			= "null";
	public static final String TRUE				= "true";
	public static final String FALSE			= "false";

	private static final String ID				="id";

	private JSONParser(){
	}

	public static Map<String, Object> parseData(final String data) throws JsonParseException {
		Map<String, Object> ret = null;
		ExpLogger.debug("JSON parse data started.");

		try {
			ret = parseData(data, "HTnM");
		} catch (ParseException e) {
			ExpLogger.log(Message.TRANSPORT_ERROR_8008, e.getMessage(), data);
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8008, e.getMessage(), data);
			JsonParseException jsonParseException = new JsonParseException( data, e.getMessage(), e );
			// Unlike GumJsonApi, this path logs the stack trace every time, without checking a
			// flag.
			ExpLogger.outputStackTraceLog(jsonParseException);
			throw jsonParseException;
		}
		ExpLogger.debug("JSON parse data finished.");
		return ret;
	}

	public static Map<String, Object> parseData(final String data, String type) throws ParseException {
		String id = null;
		String msg = null;
		Map<String, Object> ret = null;
		char c = '\0';
		// An array is used instead of an int so that every nested call can move the same cursor.
		int[] cnt = {0};
		try{
			Map<String, Object> obj = parseObject(data, cnt, type);
			while(true){
				if( data.length() <= cnt[0] ){
					ret = obj;
					break;
				}
				c = data.charAt(cnt[0]);
				// Trailing NUL characters are accepted like whitespace. With "{} " the loop
				// reaches the last index and returns, while "{}x" throws at index 2.
				if( !Character.isWhitespace(c) && c != '\0' ){
					throw new ParseException("Data except the object of the route exist.",cnt[0]);
				}
				if( cnt[0] == data.length() - 1 ){
					ret = obj;
					break;
				}

				++cnt[0];
			}

		}finally{
		}
		return ret;
	}

	private static Object parseValue(String data, int[] cnt, String type, String key) throws ParseException {
		Object val = null;
		char c = '\0';
		// Dispatch depends on the first non-whitespace character. null, true and false are matched
		// by prefix only, so any text directly after them is left for the caller's next check.
		c = skip(data, cnt);
		if(c == ARRAY_START) val = parseArray(data, cnt, type, key);
		else if(c == OBJECT_START) val = parseObject(data, cnt, type);
		else if(c == STR_START_END) {
			String str = parseString(data, cnt);
			// parseString returns the text with its surrounding quotes, and this drops them.
			val = str.substring(1, str.length()-1);
		} else if( Character.toString(c).matches("[-[0-9]]{1}") ) {
			val = parseNumber(data, cnt, type, key);
		} else if( data.startsWith(NULL, cnt[0]) ){
			val = null; cnt[0] += NULL.length();
		} else if( data.startsWith(FALSE, cnt[0]) ){
			val = Boolean.FALSE; cnt[0] += FALSE.length();
		} else if( data.startsWith(TRUE, cnt[0]) ){
			val = Boolean.TRUE; cnt[0] += TRUE.length();
		} else {
			throw new ParseException("Value that is not which model.", cnt[0]);
		}
		return val;
	}

	private static Map<String, Object> parseObject(String data, int[] cnt, String type) throws ParseException {
		Map<String, Object> obj = new HashMap<String, Object>();
		String key = null;
		Object val = null;
		char c = '\0';
		c = skip(data, cnt);
		if(c != OBJECT_START) throw new ParseException("It is not a start of the object.",cnt[0]);
		++cnt[0];
		c = skip(data, cnt);
		if( c != OBJECT_END ){
		for(;;){
			key = parseString(data, cnt);
			key = key.substring(1, key.length() - 1);
			c = skip(data, cnt);
			if(c != PROPERTY_SEP) throw new ParseException("There is not ':'.",cnt[0]);
			++cnt[0];
			val = parseValue(data, cnt, type, key);
			// A repeated key overwrites the earlier value because put replaces it.
			obj.put(key, val);
			c = skip(data, cnt);
			// A trailing comma fails on the next pass, because parseString then meets '}' instead
			// of a quote.
			if(c != NEXT) break;
			++cnt[0];
		}
		if( c != OBJECT_END ) throw new ParseException("It is not a end of the object.", cnt[0]);
		}
		// This consumes the closing brace, on both the empty and the non-empty path.
		++cnt[0];
		return obj;
	}

	private static List<Object> parseArray(String data, int[] cnt, String type, String key) throws ParseException {
		List<Object> array = new ArrayList<Object>();
		char c = '\0';
		c = skip(data, cnt);
		if(c != ARRAY_START) throw new ParseException("It is not a start of the array.",cnt[0]);
		++cnt[0];
		c = skip(data, cnt);
		if( c != ARRAY_END ){
		for(;;){
			// The enclosing key is passed through, so numbers inside an array under the key id
			// also stay Strings.
			Object value = parseValue(data, cnt, type, key);
			array.add(value);
			c = skip(data, cnt);
			if(c != NEXT) break;
			++cnt[0];
		}
		if( c != ARRAY_END ) throw new ParseException("It is not a end of the array.", cnt[0]);
		}
		++cnt[0];
		return array;
	}

	/**
	 * Returns the raw literal, quotes included, with escapes already replaced, and leaves the
	 * cursor just past the closing quote.
	 */
	private static String parseString(String data, int[] cnt) throws ParseException {
		String str = null;
		char c = '\0';
		c = skip(data, cnt);
		if(c != STR_START_END) throw new ParseException("It is not a end of the string.",cnt[0]);
		int i = -1;
		int j = cnt[0] + 1;
		for(;;){
			// A quote ends the string only when it follows an even number of backslashes. In
			// "a\"b" the inner quote has one, so the search goes on; in "a\\" the final quote has
			// two, so the string ends there.
			i = data.indexOf(STR_START_END, j);
			if(i == -1) throw new ParseException("It is not a end of the string.",cnt[0]);
			int k = 0;
			for(;0 < i-k-1; ++k){
				c = data.charAt(i-k-1);
				if( c != '\\' )break;
			}
			if( k%2 == 0 ){
				break;
			}
			j = i+1;
		}
		// The substring includes both quote characters, which callers remove.
		str = data.substring(cnt[0], i+1);
		cnt[0] = i + 1;
		str = replaceEscapeChar(str);
		return str;
	}

	/**
	 * Returns the first non-whitespace character without consuming it. Throws when nothing or only
	 * whitespace remains to the end.
	 */
	private static char skip(String data, int[] cnt) throws ParseException {
		char c = '\0';
		int lastIdx = data.length()-1;
		for(;;){
			if( cnt[0] > lastIdx ) throw new ParseException("no data.",cnt[0]);
			c = data.charAt(cnt[0]);
			if( !Character.isWhitespace(c) ) break;
			if( cnt[0] == lastIdx ) throw new ParseException("no data.",cnt[0]);
			++cnt[0];
		}
		return c;
	}

	/**
	 * Replaces the eight two-character JSON escapes. Each pass takes the one that occurs earliest,
	 * so a\\n becomes a, a backslash, then n rather than a newline: the \\ pair at index 1 comes
	 * before the \n pair at index 2.
	 */
	private static String replaceEscapeChar(String data) {
        final String ESCAPE[][] = {{"\\b", "\b"}, {"\\f", "\f"}, {"\\n", "\n"}, {"\\r", "\r"}, {"\\t", "\t"}, {"\\\"", "\""}, {"\\/", "/"}, {"\\\\","\\"}};

        StringBuilder sb = new StringBuilder();

        int[] idx = new int[ESCAPE.length];

        boolean find;

        while(true){
            find = false;

            for(int i=0;i<ESCAPE.length;i++){
                // Positions are searched again on each pass because data is shortened after every
                // replacement.
                idx[i] = data.indexOf(ESCAPE[i][0]);
                if(idx[i] > -1) find = true;
            }

            if(!find) break;

            int min=-1,pos=-1;

            for(int i=0;i<idx.length;i++)
                if(idx[i] != -1)
                    if(min==-1 || idx[i] < min){
                        min = idx[i];
                        pos = i;
                    }

            sb.append(data.substring(0,min)).append(ESCAPE[pos][1]);

            // Each entry in the table is exactly two characters long, so skipping min+2 drops just
            // the sequence that was replaced.
            data = data.substring(min+2);
        }

        sb.append(data);

        return sb.toString();
	}

	/**
	 * A number ends at whitespace, a comma, '}', ']' or the end of the data. Values under key id stay Strings,
	 * including inside an id array. A '.' gives Double and anything else Long, so 1e5 raises
	 * ParseException.
	 */
	private static Object parseNumber(final String data, final int[] cnt, String type, String key) throws ParseException {
		Object num = null;
		int i = cnt[0];
		char t;
		for(;i < data.length();i++){
			t = data.charAt(i);
			if(Character.isWhitespace(t)
				|| t == NEXT || t == OBJECT_END || t == ARRAY_END) {
				break;
			}
		}
		// For "-12.5," the scan stops at the comma, giving "-12.5" as a Double, while "42}" gives
		// Long 42.
		String str = data.substring(cnt[0], i);
		try {
			if (key != null && ID.equals(key)) {
				num = str;
			} else if (str.indexOf(".") > -1) {
				num = Double.valueOf(str);
			} else {
				num = Long.valueOf(str);
			}
		} catch ( NumberFormatException e ) {
			throw new ParseException("It is not a just number.",cnt[0]);
		}
		// The cursor is left on the terminator, so the calling object or array loop sees the comma
		// or closing bracket.
		cnt[0] = i;
		return num;
	}
}
