/*
 * Checks the stations database end to end: the imported rows and their column values, the upgrade
 * path, how DBHelper.insertStation stores lists and missing text, and StationRepository's bounded,
 * limited, closest, distance-sorted and paged queries. It also checks Utils' file parsing, logging
 * and lookup tables, and the first-time preference. setUp clears the singletons and rebuilds the
 * services tables. Tests that don't empty the table see 39 imported stations; the others call
 * emptyTable and insert their own rows.
 */
package com.lorberex.q8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lorberex.q8.model.Q8Station;
import com.lorberex.q8.model.Q8StationDistanceWrapper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StationDataTest {
	/**
	 * Column order of every row string compared below; changing it changes all the expected
	 * strings.
	 */
	private static final String COLS = "name, street, number, zip, city, country, phone, fax, url, services, hours, type, lat, lng";
	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		AppHarness.clearSingletons();
		Utils.initServicesMap();
		Utils.initServicesImgList();
	}

	private SQLiteDatabase db() {
		return DBHelper.getInstance(ctx).getWritableDatabase();
	}

	/**
	 * Deletes rows but keeps the table, so a test works only on the stations it inserts.
	 */
	private SQLiteDatabase emptyTable() {
		SQLiteDatabase db = db();
		db.execSQL("DELETE FROM stations");
		return db;
	}

	private static Q8Station at(String name, double lat, double lng) {
		Q8Station s = new Q8Station();
		s.setName(name);
		s.setLat(lat);
		s.setLng(lng);
		return s;
	}

	/** The stored columns of the one row matching where, "|"-joined, SQL NULL as "null". */
	private String row(String where) {
		try (Cursor c = db().rawQuery("SELECT " + COLS + " FROM stations WHERE " + where, null)) {
			assertEquals(1, c.getCount());
			c.moveToFirst();
			List<String> out = new ArrayList<>();
			// SQL NULL becomes the text null while an empty string stays empty, so the expected
			// strings tell a missing value from an empty one.
			for (int i = 0; i < c.getColumnCount(); i++) out.add(c.isNull(i) ? "null" : c.getString(i));
			return String.join("|", out);
		}
	}

	private static List<String> names(List<?> stations) {
		List<String> out = new ArrayList<>();
		for (Object o : stations) {
			// Accepts plain stations and distance wrappers alike, so any query's result can be
			// compared by names.
			out.add((o instanceof Q8Station ? (Q8Station) o : ((Q8StationDistanceWrapper) o).getStation()).getName());
		}
		return out;
	}

	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}

	@Test
	public void eachLoaderPutsItsFieldsInTheRightColumns() {
		// Stored hours are joined by the £ sign: five weekday entries, then the two weekend ones.
		String week = String.join("£", Collections.nCopies(5, "06:00 - 22:00")) + "£07:00 - 22:00£08:00 - 21:00";
		assertEquals("Station Ixelles|Chaussée de Boondael|112|1050|Ixelles|BE|+32 2 555 01 01|+32 2 555 01 02|"
				+ "https://example.com/stations/ixelles|23|" + week + "|null|50.819|4.381", row("city='Ixelles'"));
		// a missing FAX element is NULL, an empty one ""; a missing HOURS element is ""
		assertEquals("null", row("city='Woluwe-Saint-Lambert'").split("\\|")[7]);
		assertEquals("", row("city='Schaerbeek'").split("\\|")[7]);
		assertEquals("", row("city='Zaventem'").split("\\|")[10]);
		// Rows from the other loaders keep the fields their source lacks as NULL and store
		// services and hours as empty strings; Odense alone has a type, and Stockholm's city stays
		// inside the street.
		assertEquals("null|Via Tiburtina 410|null|null|Roma|IT|+39 06 5550101|null|null|||null|41.89|12.5", row("city='Roma'"));
		assertEquals("null|Vestre Stationsvej 12|null|5000|Odense|DK|+45 55 50 01 01|null|null|||Service station|55.395|10.39",
				row("city='Odense'"));
		assertEquals("null|Sveavägen 120, Stockholm|null|null|null|SE|+46 8 555 01 01|null|null|||null|59.33|18.06",
				row("country='SE' AND lat=59.33"));
		// A row with no country stores an empty string there, and its phone is NULL.
		assertEquals("null|Trierer Straße 200, Aachen|null|null|null||null|null|null|||null|50.775|6.08", row("lat=50.775"));
	}

	@Test
	public void upgradeDiscardsEveryRowAndImportsAgain() {
		SQLiteDatabase db = db();
		// Rows are removed and an extra one added first, so a count of 39 afterwards shows the
		// upgrade dropped every row and imported again instead of topping up.
		db.execSQL("DELETE FROM stations WHERE country='BE'");
		DBHelper.insertStation(db, at("extra", 1, 1));
		DBHelper.getInstance(ctx).onUpgrade(db, 4, 5);
		assertEquals(39, StationRepository.getCount(ctx));
		assertFalse(names(StationRepository.getAllControles(ctx)).contains("extra"));
	}

	@Test
	public void insertStationJoinsListsAndStoresMissingTextAsNull() {
		SQLiteDatabase db = emptyTable();
		Q8Station full = at(null, 50.85, 4.35);
		// Services are stored as their numbers joined with no separator, so 1, 12, 3 becomes 1123
		// and reads back one digit at a time as 1, 1, 2, 3.
		full.setServices(Arrays.asList(1, 12, 3));
		full.setHours(Arrays.asList("8-20", "9-18"));
		DBHelper.insertStation(db, full);
		// A station without services or hours stores empty strings for both; these read back as an
		// empty service list and as an hours list holding one empty string.
		DBHelper.insertStation(db, at("bare", 0.5, 0));
		assertEquals("null|null|null|null|null|null|null|null|null|1123|8-20£9-18|null|50.85|4.35", row("name IS NULL"));
		assertEquals("bare|null|null|null|null|null|null|null|null|||null|0.5|0", row("name='bare'"));

		List<Q8Station> back = StationRepository.getAllControles(ctx);
		// The expected order matches the order of insertion.
		assertEquals(Arrays.asList(null, "bare"), names(back));
		assertEquals(Arrays.asList(1, 1, 2, 3), back.get(0).getServices()); // one digit per service
		assertEquals(Arrays.asList("8-20", "9-18"), back.get(0).getHours());
		assertEquals(50.85, back.get(0).getLat(), 0);
		assertEquals(Arrays.asList(), back.get(1).getServices());
		assertEquals(Arrays.asList(""), back.get(1).getHours());
	}

	@Test
	public void repositoryQueriesOnTheImportedData() {
		LatLng woluwe = new LatLng(50.843, 4.430);
		LatLngBounds lux = new LatLngBounds(new LatLng(49.4, 5.9), new LatLng(50.0, 6.2));
		assertEquals(Arrays.asList("Station Esch-sur-Alzette", "Station Ettelbruck", "Station Luxembourg"),
				sorted(names(StationRepository.getControlesForBound(ctx, lux, woluwe))));
		LatLngBounds brussels = new LatLngBounds(new LatLng(50.7, 4.2), new LatLng(50.9, 4.45));
		// Seven stations fall in the Brussels box, with the station at the origin first.
		List<Q8Station> near = StationRepository.getControlesForBoundLimited(ctx, brussels, woluwe);
		assertEquals(7, near.size());
		assertEquals("Station Woluwe", near.get(0).getName());
		assertEquals("Odense", StationRepository.getClosest(ctx, new LatLng(55.4, 10.4)).getCity());
		List<Q8StationDistanceWrapper> all = StationRepository.getAllStationsSortedByDistance(ctx, woluwe);
		assertEquals(39, all.size());
		assertEquals("Station Woluwe", all.get(0).getStation().getName());
		// Woluwe sits exactly at the origin, so its distance is 0 and it sorts first.
		assertEquals(0, all.get(0).getDistance(), 0);
	}

	@Test
	public void boundsAreInclusiveAndFilterBothAxes() {
		SQLiteDatabase db = emptyTable();
		// Stations on both corners and 0.01° outside each side check that the edges are inclusive
		// and that latitude and longitude are each filtered.
		for (Q8Station s : Arrays.asList(at("sw", 50, 4), at("ne", 51, 5), at("in", 50.5, 4.5), at("eastOut", 50.5, 5.01),
				at("westOut", 50.5, 3.99), at("northOut", 51.01, 4.5), at("southOut", 49.99, 4.5))) {
			DBHelper.insertStation(db, s);
		}
		LatLngBounds box = new LatLngBounds(new LatLng(50, 4), new LatLng(51, 5));
		LatLng from = new LatLng(50.5, 4.5);
		List<String> expected = Arrays.asList("in", "ne", "sw");
		assertEquals(expected, sorted(names(StationRepository.getControlesForBound(ctx, box, from))));
		assertEquals(expected, sorted(names(StationRepository.getControlesForBoundLimited(ctx, box, from))));
	}

	@Test
	public void limitedOrdersByLongitudeScaledDistanceAndKeepsAtMost200() {
		SQLiteDatabase db = emptyTable();
		// from latitude 51, 0.1° east (0.01 * cos²51 = 0.004) is nearer than 0.08° north (0.0064)
		DBHelper.insertStation(db, at("north", 51.08, 4));
		// 205 far stations are inserted in descending order, each 0.001° further north, so the
		// result order must come from sorting; with east and north the box holds 207 stations and
		// only 200 remain, which drops far198 to far204.
		for (int i = 204; i >= 0; i--) DBHelper.insertStation(db, at("far" + i, 51.2 + i * 0.001, 4));
		DBHelper.insertStation(db, at("east", 51, 4.1));
		List<String> expected = new ArrayList<>(Arrays.asList("east", "north"));
		for (int i = 0; i < 198; i++) expected.add("far" + i);
		LatLngBounds box = new LatLngBounds(new LatLng(50, 3), new LatLng(53, 5));
		assertEquals(expected, names(StationRepository.getControlesForBoundLimited(ctx, box, new LatLng(51, 4))));
	}

	@Test
	public void emptyTableCountsZeroAndHasNoClosest() {
		emptyTable();
		// An empty table gives a count of 0, and getClosest gives null.
		assertEquals(0, StationRepository.getCount(ctx));
		assertNull(StationRepository.getClosest(ctx, new LatLng(50, 4)));
	}

	@Test
	public void allByDistanceGivesRealMetresNearestFirst() {
		SQLiteDatabase db = emptyTable();
		// the approximate SQL order puts "south" first (156.25 < 164); in metres "northEast" is nearer
		DBHelper.insertStation(db, at("south", 47.5, 0));
		DBHelper.insertStation(db, at("northEast", 68, 20));
		// Distances are measured from latitude 60, longitude 0; the expected 1,312 km and 1,390 km
		// must hold within 10 km.
		List<Q8StationDistanceWrapper> all = StationRepository.getAllStationsSortedByDistance(ctx, new LatLng(60, 0));
		assertEquals(Arrays.asList("northEast", "south"), names(all));
		assertEquals(1_312_000, all.get(0).getDistance(), 10_000);
		assertEquals(1_390_000, all.get(1).getDistance(), 10_000);
	}

	@Test
	public void pagesAreRowOffsetsThatTogetherGiveEveryRowOnce() {
		LatLng here = new LatLng(50.843, 4.430);
		List<Q8Station> seen = new ArrayList<>();
		// Offsets 0, 10, 20, 30 and 40 with page size 10 can return up to 50 rows; exactly 39,
		// forming the same set as getAllControles, proves the pages neither overlap nor skip a
		// row.
		for (int offset = 0; offset < 50; offset += 10) {
			for (Q8StationDistanceWrapper w : StationRepository.getStationsSortedByDistancePaged(ctx, here, offset, 10)) {
				seen.add(w.getStation());
			}
		}
		assertEquals(39, seen.size());
		assertEquals(new HashSet<>(StationRepository.getAllControles(ctx)), new HashSet<>(seen));
	}

	@Test
	public void readStationsFileDomMapsServiceNamesAndSetsBelgium() {
		// Only three stations come from this file, in file order; service names are mapped to
		// their numbers, so Mons gets 2 and 3, each station gets country BE, and one without
		// services gets an empty list.
		List<Q8Station> stations = Utils.readStationsFileDom(ctx);
		assertEquals(Arrays.asList("Station Mons", "Station Kortrijk", "Station Arlon"), names(stations));
		List<String> hours = new ArrayList<>(Collections.nCopies(5, "06:00 - 22:00"));
		hours.addAll(Arrays.asList("07:00 - 22:00", "08:00 - 21:00"));
		assertEquals(new Q8Station("https://example.com/stations/mons", "Station Mons", "Avenue du Tir", "45", "7000", "Mons", "BE",
				"+32 65 55 17 01", "+32 65 55 17 02", 50.45, 3.94, Arrays.asList(2, 3), hours, null), stations.get(0));
		assertEquals("BE", stations.get(1).getCountry());
		assertEquals(Arrays.asList(), stations.get(2).getServices());
	}

	@Test
	public void writeToFileAppendsOneTimestampedLinePerCall() throws Exception {
		Utils.writeToFile("first", "log.txt", ctx);
		Utils.writeToFile("second", "log.txt", ctx);
		// Splitting with limit -1 keeps the trailing empty string, so three parts prove exactly
		// two lines, each ending in a newline.
		String[] lines = new String(Files.readAllBytes(new File(ctx.getFilesDir(), "log.txt").toPath()), "UTF-8").split("\n", -1);
		assertEquals(3, lines.length);
		// Each line is a word without spaces, then two digits, two digits and four digits
		// separated by slashes, a time with milliseconds, a colon, two spaces and the message.
		assertTrue(lines[0], lines[0].matches("\\S+ \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d\\.\\d{3}:  first"));
		assertTrue(lines[1], lines[1].endsWith(":  second"));
		assertEquals("", lines[2]);
	}

	@Test
	public void initTablesPutMondayFirstAndLineServicesUpWithTheirIcons() {
		Locale saved = Locale.getDefault();
		// The default locale is US only while initDaysList runs and is restored in finally so
		// later tests keep theirs; the day names are therefore English.
		Locale.setDefault(Locale.US);
		try {
			Utils.initDaysList();
		} finally {
			Locale.setDefault(saved);
		}
		assertEquals(Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"),
				Arrays.asList(Utils.outputDays));
		// Service numbers run 0 to 6 in the map's iteration order, and each indexes the icon list,
		// whose size must match.
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6), new ArrayList<>(Utils.servicesMap.values()));
		assertEquals(Utils.servicesMap.size(), Utils.servicesImgList.size());
		assertEquals(R.drawable.ic_car_wash_w, (int) Utils.servicesImgList.get(Utils.servicesMap.get("Car Wash")));
		assertEquals(R.drawable.ic_lpg_w, (int) Utils.servicesImgList.get(Utils.servicesMap.get("LPG")));
		assertEquals(R.drawable.ic_bankcontact_vpay_w, (int) Utils.servicesImgList.get(Utils.servicesMap.get("Bancontact")));
	}

	@Test
	public void preferencesSayFirstTimeUntilSetAndKeepItAcrossRestarts() throws Exception {
		// Clearing the singletons between the write and the read forces a new manager instance, so
		// false must come from the stored preferences.
		assertTrue(SharedPreferencesManager.getInstance(ctx).isFirstTime());
		SharedPreferencesManager.getInstance(ctx).setFirstTime(false);
		AppHarness.clearSingletons();
		assertFalse(SharedPreferencesManager.getInstance(ctx).isFirstTime());
	}
}
