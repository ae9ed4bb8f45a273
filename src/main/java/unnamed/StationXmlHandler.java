/*
 * Turns a station XML feed into Q8Station records and inserts each one into the given database,
 * tagged with the country passed in. startElement starts a fresh text buffer and raises a flag for
 * the field element it meets; characters collects that element's text; endElement copies the text
 * into the current station through whichever flag is raised, then clears that flag. A station is
 * written when its Q8STATION element closes, so all its fields must come before that closing tag.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.lorberex.q8.DBHelper;
import com.lorberex.q8.Utils;
import com.lorberex.q8.model.Q8Station;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class StationXmlHandler extends DefaultHandler {
	public StationXmlHandler(DBHelper helper, String country, SQLiteDatabase database) {
		this.dbHelper = helper;
		this.country = country;
		this.database = database;

	}
	final DBHelper dbHelper;
	private final String country;
	private final SQLiteDatabase database;
	/**
	 * Replaced at every start tag, so it holds only the text since the most recent opening
	 * element.
	 */
	StringBuilder text;
	/**
	 * Created at each Q8STATION start tag and filled until the next one.
	 */
	Q8Station station;
	boolean inUrl = false;
	boolean inName = false;
	boolean inStreet = false;
	boolean inNumber = false;
	boolean inZip = false;
	boolean inCity = false;
	boolean inPhone = false;
	boolean inFax = false;
	boolean inService = false;
	boolean inHourItem = false;
	boolean inLatLng = false;
	
	@Override
	public final void startElement(String uri, String localName, String name, Attributes attributes)  {
		text = new StringBuilder();
		
		if (name.equalsIgnoreCase("Q8STATION")){
			station = new Q8Station();
		}
		if (name.equalsIgnoreCase("URL")){
			inUrl = true;
		}
		if (name.equalsIgnoreCase("NAME")){
			inName = true;
		}
		if (name.equalsIgnoreCase("STREET")){
			inStreet = true;
		}
		if (name.equalsIgnoreCase("NUMBER")){
			inNumber = true;
		}
		if (name.equalsIgnoreCase("ZIP")){
			inZip = true;
		}
		if (name.equalsIgnoreCase("CITY")){
			inCity = true;
		}
		if (name.equalsIgnoreCase("PHONE")){
			inPhone = true;
		}
		if (name.equalsIgnoreCase("FAX")){
			inFax = true;
		}
		// SERVICES and HOURS need a Q8STATION start tag first; otherwise station is null and this
		// throws.
		if (name.equalsIgnoreCase("SERVICES")){
			station.setServices(new ArrayList<Integer>());
		}
		if (name.equalsIgnoreCase("SERVICE")){
			inService = true;
		}
		if (name.equalsIgnoreCase("HOURS")){
			station.setHours(new ArrayList<String>());
		}
		if (name.equalsIgnoreCase("HOURITEM")){
			inHourItem = true;
		}
		if(name.equalsIgnoreCase("LATLNG")){
			inLatLng = true;
		}
	}

	@Override
	public final  void endElement(String uri, String localName, String name) {
		// The station is inserted here, so a field element appearing after this tag would change a
		// station that has already been saved.
		if (name.equalsIgnoreCase("Q8STATION")){
			station.setCountry(country);
			DBHelper.insertStation(database, station);
		}
		if (inUrl) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.setUrl(output);
			inUrl = false;
		}
		if (inName) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.setName(output);
			inName = false;
		}
		if (inStreet) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.setStreet(output);
			inStreet = false;
		}
		if (inNumber) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.setNumber(output);
			inNumber = false;
		}
		if (inZip) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.setZip(output);
			inZip = false;
		}
		if (inCity) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.setCity(output);
			inCity = false;
		}
		if (inPhone) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.setPhone(output);
			inPhone = false;
		}
		if (inFax) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.setFax(output);
			inFax = false;
		}
		if (inService) {
			String output = text.toString();
			// Service names missing from Utils.servicesMap are dropped without notice; the lookup
			// uses the exact text, with no trimming or case folding.
			Integer code = Utils.servicesMap.get(output);
			if(code != null){
				station.getServices().add(code);
			}
			inService = false;
		}
		if (inHourItem) {
			String output = text.toString();
			if (output == null) {
				output = "";
			}
			station.getHours().add(output);
			inHourItem = false;
		}
		if(inLatLng){
			String output = text.toString();
			try{
				// Expects "lat,lng": "48.2, 16.37" gives lat 48.2 and lng 16.37, because
				// parseDouble trims spaces. A missing comma or a non-number is swallowed and
				// leaves the coordinates unset.
				double lat = Double.parseDouble(output.split(",")[0]);
				double lng = Double.parseDouble(output.split(",")[1]);
				station.setLat(lat);
				station.setLng(lng);
			}catch(Exception e){
				
			}
			inLatLng = false;
		}
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		// SAX may split one element's text across several calls, so each chunk is appended.
		text.append(ch, start, length); 
	}
}
