package com.mobile.phone.locator;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled database that DbHelper opens: the tables series (prefix, operator, state,
 * logo, latitude, longitude), countries (country, isd_code) and cities (city, std_code).
 */
public class IsdDatabase {
	private DbHelper dbHelper;

	public IsdDatabase(Context context) {
		dbHelper = new DbHelper(context);
	}

	/**
	 * Number series whose prefix equals the given 3 or 4 digits.
	 */
	public List<IsdEntry> findByPrefix(String prefix) {
		List<IsdEntry> list = new ArrayList<IsdEntry>();
		Cursor c = query("SELECT operator, state, logo, latitude, longitude FROM series WHERE prefix = ?", prefix);
		while (c.moveToNext()) {
			IsdEntry e = new IsdEntry();
			e.operator = c.getString(0);
			e.state = c.getString(1);
			e.operatorIndex = c.getInt(2);
			e.latitude = c.getString(3);
			e.longitude = c.getString(4);
			list.add(e);
		}
		close(c);
		return list;
	}

	public String[] getIsdCodes() {
		return column(query("SELECT DISTINCT isd_code FROM countries ORDER BY isd_code"));
	}

	/**
	 * Countries that share the ISD code, for example "1" gives USA and Canada.
	 */
	public List<IsdEntry> getByIsdCode(String code) {
		return countries(query("SELECT country, isd_code FROM countries WHERE isd_code = ?", code));
	}

	public String[] getCountryNames() {
		return column(query("SELECT country FROM countries ORDER BY country"));
	}

	public List<IsdEntry> getByCountry(String name) {
		return countries(query("SELECT country, isd_code FROM countries WHERE country = ? COLLATE NOCASE", name));
	}

	public String[] getCitySuggestions() {
		return column(query("SELECT city FROM cities ORDER BY city"));
	}

	public List<IsdEntry> findByCity(String name) {
		return cities(query("SELECT city, std_code FROM cities WHERE city = ? COLLATE NOCASE", name));
	}

	/**
	 * STD codes with their leading zero, as CityFragment shows them.
	 */
	public String[] getStdSuggestions() {
		return column(query("SELECT '0' || std_code FROM cities ORDER BY std_code"));
	}

	/**
	 * std_code is an integer column, so "011" and "11" both match 11.
	 */
	public List<IsdEntry> findByStdCode(String code) {
		return cities(query("SELECT city, std_code FROM cities WHERE std_code = ?", code));
	}

	private List<IsdEntry> countries(Cursor c) {
		List<IsdEntry> list = new ArrayList<IsdEntry>();
		while (c.moveToNext()) {
			IsdEntry e = new IsdEntry();
			e.country = c.getString(0);
			e.isdCode = c.getInt(1);
			list.add(e);
		}
		close(c);
		return list;
	}

	private List<IsdEntry> cities(Cursor c) {
		List<IsdEntry> list = new ArrayList<IsdEntry>();
		while (c.moveToNext()) {
			IsdEntry e = new IsdEntry();
			e.cityName = c.getString(0);
			e.stdCode = c.getInt(1);
			list.add(e);
		}
		close(c);
		return list;
	}

	private Cursor query(String sql, String... args) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		return db.rawQuery(sql, args);
	}

	private String[] column(Cursor c) {
		String[] values = new String[c.getCount()];
		for (int i = 0; c.moveToNext(); i++) {
			values[i] = c.getString(0);
		}
		close(c);
		return values;
	}

	private void close(Cursor c) {
		c.close();
		dbHelper.close();
	}
}
