/*
 * Creates the stations SQLite table and fills it from raw resources bundled with the app, the
 * first time the database is opened or whenever its version changes. onCreate and onUpgrade both
 * build the table and call initDB, which imports each country in turn inside one transaction:
 * three XML files through StationXmlHandler, an Italian JSON array through org.json, and Danish,
 * Swedish and country-less JSON arrays through Jackson streaming. writeStationRow flattens each
 * resulting Q8Station into one row. Each importer catches its own failures so the others still
 * run, but an exception that escapes one rolls back the whole import.
 */
package com.lorberex.q8;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.lorberex.q8.model.Q8Station;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StationXmlHandler;

public class DBHelper extends SQLiteOpenHelper {
	private Context context;
	
	public static final String TABLE_STATIONS = "stations";
	
	// columns names
	public static final String COL_LATITUDE = "lat";
	public static final String COL_LONGITUDE = "lng";
	public static final String COL_NAME = "name";
	public static final String COL_STREET = "street";
	public static final String COL_NUMBER = "number";
	public static final String COL_ZIP = "zip";
	public static final String COL_CITY = "city";
	public static final String COL_COUNTRY = "country";
	public static final String COL_PHONE = "phone";
	public static final String COL_FAX = "fax";
	public static final String COL_URL = "url";
	public static final String COL_SERVICES = "services"; // concatenated service ids
	public static final String COL_HOURS = "hours"; // £-separated hours
	public static final String COL_TYPE = "type";
	
	private static DBHelper instance;
	
	/**
	 * Lazily creates one helper; the context from the first call is kept for later imports, and
	 * contexts passed on later calls are ignored.
	 */
	public static DBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DBHelper(context);
		}
		return instance;
	}
	
	private DBHelper(Context context) {
		// The database file is named after the table; with version 5, any other stored version
		// runs onUpgrade, which rebuilds and reimports everything.
		super(context, TABLE_STATIONS, null, 5);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// lat and lng are declared INTEGER but receive doubles; SQLite's INTEGER affinity keeps a
		// value with a fractional part as REAL, so coordinates are not truncated.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_STATIONS + " ("
				// mandatory fields
				+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COL_LATITUDE + " INTEGER, "
				+ COL_LONGITUDE + " INTEGER, "
				+ COL_NAME + " TEXT, "
				// address info
				+ COL_STREET + " TEXT, "
				+ COL_NUMBER + " TEXT, "
				+ COL_ZIP + " TEXT, "
				+ COL_CITY + " TEXT, "
				+ COL_COUNTRY + " TEXT, "
				// contact info
				+ COL_PHONE + " TEXT, "
				+ COL_FAX + " TEXT, "
				+ COL_URL + " TEXT, "
				// services
				+ COL_SERVICES + " TEXT, "
				// representation hours
				+ COL_HOURS + " TEXT, "
				// station type
				+ COL_TYPE + " TEXT)"
				);

		// Runs inside the open call, so the first getWritableDatabase blocks until every country
		// has been imported.
		initDB(context, db);
	}

	public void initDB(Context context, SQLiteDatabase db) {
		try {
			db.beginTransaction();

			// import xml data into db
			importXmlResource(context, db, R.raw.belgium, "BE");
			importXmlResource(context, db, R.raw.netherlands, "NL");
			importXmlResource(context, db, R.raw.luxembourg, "LU");
			
			// import italian stations
			try {
				InputStream inputStream = context.getResources().openRawResource(R.raw.italy);
						
				// The \A delimiter matches only the start of input, so next() returns the whole
				// resource as one string; an empty resource gives "", which JSONArray rejects.
				Scanner s = new Scanner(inputStream).useDelimiter("\\A");
				String result = s.hasNext() ? s.next() : "";
				s.close();
				JSONArray jarr = new JSONArray(result);
				for (int i = 0; i < jarr.length(); i++){
					// Each element must carry location, address, phone, lat and lng; a missing key
					// or a non-string text value throws and ends the Italian import at that
					// element.
					JSONObject obj = (JSONObject) jarr.get(i);
					Q8Station station = new Q8Station();
					station.setCity((String)obj.get("location"));
					station.setStreet((String)obj.get("address"));
					station.setPhone((String)obj.get("phone"));
					// Going through toString lets lat and lng be either JSON numbers or numeric
					// strings.
					station.setLat(Double.parseDouble(obj.get("lat").toString()));
					station.setLng(Double.parseDouble(obj.get("lng").toString()));
					station.setCountry("IT");
					writeStationRow(db, station);
				}
			} catch (Exception e){
				// Italian rows written before the failure stay in the transaction, and the
				// remaining countries still load.
				e.printStackTrace();
			}

			// import danish stations
			loadDanishStations(context, db);

			// import swedish stations
			loadSwedishStations(context, db);
			
			loadBlankCountryStations(context, db);

			// Skipped when an exception reaches the outer catch, so endTransaction then rolls back
			// every row from all countries.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops all stored stations whatever oldVersion is, then repeats the onCreate steps.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATIONS);
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_STATIONS + " ("
				// mandatory fields
				+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COL_LATITUDE + " INTEGER, "
				+ COL_LONGITUDE + " INTEGER, "
				+ COL_NAME + " TEXT, "
				// address info
				+ COL_STREET + " TEXT, "
				+ COL_NUMBER + " TEXT, "
				+ COL_ZIP + " TEXT, "
				+ COL_CITY + " TEXT, "
				+ COL_COUNTRY + " TEXT, "
				// contact info
				+ COL_PHONE + " TEXT, "
				+ COL_FAX + " TEXT, "
				+ COL_URL + " TEXT, "
				// services
				+ COL_SERVICES + " TEXT, "
				// representation hours
				+ COL_HOURS + " TEXT, "
				// station type
				+ COL_TYPE + " TEXT)"
				);
		
		initDB(context, db);
	}
	
	public static void insertStation(SQLiteDatabase db, Q8Station station) {
		writeStationRow(db, station);
	}
	
	private static void writeStationRow(SQLiteDatabase db, Q8Station station) {
		// compose services string
		String services = "";
		// Service ids are joined with no separator: ids 3 and 7 give "37", and a null list gives
		// an empty string.
		if (station.getServices() != null) {
			for (Integer sid : station.getServices()) {
				services += sid;
			}
		}
		
		// compose representation hours string
		String hours = "";
		if (station.getHours() != null) {
			for (int i=0 ; i<station.getHours().size() ; i++) {
				hours += station.getHours().get(i);
				// The separator goes only between entries: ["8-20", "9-18"] gives "8-20£9-18", and
				// a single entry gets no £.
				if (i < station.getHours().size() - 1) hours += "£"; // add separator
			}
		}

		SQLiteStatement insert = db.compileStatement(
				"INSERT INTO " + DBHelper.TABLE_STATIONS +
				" (" + DBHelper.COL_LATITUDE + ", " + DBHelper.COL_LONGITUDE + ", " + DBHelper.COL_NAME + ", " +
				DBHelper.COL_STREET + ", " + DBHelper.COL_NUMBER + ", " + DBHelper.COL_ZIP + ", " + DBHelper.COL_CITY + ", " + DBHelper.COL_COUNTRY + ", " +
				DBHelper.COL_PHONE + ", " + DBHelper.COL_FAX + ", " + DBHelper.COL_URL + ", " + DBHelper.COL_SERVICES + ", " + DBHelper.COL_HOURS + ", " +
				DBHelper.COL_TYPE + ")" +
				" VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
				);		
		
		// Bind indexes 1 to 14 follow the column order in the INSERT; nullable text fields bind
		// NULL instead of a string.
		insert.bindDouble(1, station.getLat());
		insert.bindDouble(2, station.getLng());
		if (station.getName() != null) insert.bindString(3, station.getName());
		else insert.bindNull(3);
		if (station.getStreet() != null) insert.bindString(4, station.getStreet());
		else insert.bindNull(4);
		if (station.getNumber() != null) insert.bindString(5, station.getNumber());
		else insert.bindNull(5);
		if (station.getZip() != null) insert.bindString(6, station.getZip());
		else insert.bindNull(6);
		if (station.getCity() != null) insert.bindString(7, station.getCity());
		else insert.bindNull(7);
		if (station.getCountry() != null) insert.bindString(8, station.getCountry());
		else insert.bindNull(8);
		if (station.getPhone() != null) insert.bindString(9, station.getPhone());
		else insert.bindNull(9);
		if (station.getFax() != null) insert.bindString(10, station.getFax());
		else insert.bindNull(10);
		if (station.getUrl() != null) insert.bindString(11, station.getUrl());
		else insert.bindNull(11);
		// services and hours are never null here, so empty collections are stored as empty strings
		// rather than NULL.
		insert.bindString(12, services);
		insert.bindString(13, hours);
		if (station.getType() != null) insert.bindString(14, station.getType());
		else insert.bindNull(14);

		insert.execute();
		insert.close();
	}
	
	/**
	 * Streams a top-level JSON array of flat station objects with Jackson, keeping postalcode,
	 * phone, address, type, city, lat and lng, and stores each object as a Danish row.
	 */
	private static void loadDanishStations(Context context, SQLiteDatabase db){
		try {
			InputStream inputStream = context.getResources().openRawResource(R.raw.denmark);
			JsonFactory f = new JsonFactory();
			JsonParser jp = f.createParser(inputStream);

			JsonToken current;

			// The first token is START_ARRAY. The inner loop then consumes the first START_OBJECT;
			// for later elements, the nextToken at the end of this loop has already consumed it.
			current = jp.nextToken();
			while (current != JsonToken.END_ARRAY) {
				Q8Station station = new Q8Station();

				// Stops at the first END_OBJECT it meets, so elements must be flat. Unknown fields
				// are skipped token by token, because neither their name token nor their value
				// token matches a known name.
				while (jp.nextToken() != JsonToken.END_OBJECT) {
					String fieldName = jp.getCurrentName();
					// move from field name to field value
					if ("postalcode".equals(fieldName)) {
						jp.nextToken();
						station.setZip(jp.getText());
					}
					if ("phone".equals(fieldName)) {
						jp.nextToken();
						station.setPhone(jp.getText());
					}
					if ("address".equals(fieldName)) {
						jp.nextToken();
						station.setStreet(jp.getText());
					}
					if ("type".equals(fieldName)) {
						jp.nextToken();
						station.setType(jp.getText());
					}
					if ("city".equals(fieldName)) {
						jp.nextToken();
						station.setCity(jp.getText());
					}
					if ("lat".equals(fieldName)) {
						jp.nextToken();
						// A non-numeric lat or lng throws NumberFormatException, which these catch
						// blocks do not handle, so it reaches initDB and rolls back the whole
						// import.
						station.setLat(Double.parseDouble(jp.getText()));
					}
					if ("lng".equals(fieldName)) {
						jp.nextToken();
						station.setLng(Double.parseDouble(jp.getText()));
					}
				}

				station.setCountry("DK");

				writeStationRow(db, station);

				// Returns either the next element's START_OBJECT or END_ARRAY, which ends the
				// loop.
				current = jp.nextToken();
			}

			jp.close(); // ensure resources get cleaned up timely and properly
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same streaming loop as loadDanishStations, keeping only phone, address, lat and lng
	 * and marking the rows as SE.
	 */
	private static void loadSwedishStations(Context context, SQLiteDatabase db){
		try {
			InputStream inputStream = context.getResources().openRawResource(R.raw.sweden);
			JsonFactory f = new JsonFactory();
			JsonParser jp = f.createParser(inputStream);

			JsonToken current;

			current = jp.nextToken();
			while (current != JsonToken.END_ARRAY) {
				Q8Station station = new Q8Station();

				while (jp.nextToken() != JsonToken.END_OBJECT) {
					String fieldName = jp.getCurrentName();
					// move from field name to field value
					if ("phone".equals(fieldName)) {
						jp.nextToken();
						station.setPhone(jp.getText());
					}
					if ("address".equals(fieldName)) {
						jp.nextToken();
						station.setStreet(jp.getText());
					}
					if ("lat".equals(fieldName)) {
						jp.nextToken();
						station.setLat(Double.parseDouble(jp.getText()));
					}
					if ("lng".equals(fieldName)) {
						jp.nextToken();
						station.setLng(Double.parseDouble(jp.getText()));
					}
				}

				station.setCountry("SE");
				writeStationRow(db, station);
				current = jp.nextToken();
			}

			jp.close(); // ensure resources get cleaned up timely and properly
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the same streaming loop for stations with no known country, keeping address, lat and
	 * lng.
	 */
	private static void loadBlankCountryStations(Context context, SQLiteDatabase db) {
		try {
			InputStream inputStream = context.getResources().openRawResource(R.raw.nocountry);
			JsonFactory f = new JsonFactory();
			JsonParser jp = f.createParser(inputStream);

			JsonToken current;

			current = jp.nextToken();
			while (current != JsonToken.END_ARRAY) {
				Q8Station station = new Q8Station();

				while (jp.nextToken() != JsonToken.END_OBJECT) {
					String fieldName = jp.getCurrentName();
					// move from field name to field value
					if ("address".equals(fieldName)) {
						jp.nextToken();
						station.setStreet(jp.getText());
					}
					if ("lat".equals(fieldName)) {
						jp.nextToken();
						station.setLat(Double.parseDouble(jp.getText()));
					}
					if ("lng".equals(fieldName)) {
						jp.nextToken();
						station.setLng(Double.parseDouble(jp.getText()));
					}
				}

				// These rows store an empty string, not NULL, in the country column.
				station.setCountry(""); // blank country
				writeStationRow(db, station);
				current = jp.nextToken();
			}

			jp.close(); // ensure resources get cleaned up timely and properly
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses one XML resource with a SAX handler that receives this helper, the country code and
	 * the open database. Any error is printed and that resource's parse stops there, while the
	 * other countries continue.
	 */
	private void importXmlResource(Context context, SQLiteDatabase db, int resourceID, String countryCode) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();	
			StationXmlHandler xmlHandler = new StationXmlHandler(this, countryCode, db);
			InputStream is = context.getResources().openRawResource(resourceID);
			parser.parse(is, xmlHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
