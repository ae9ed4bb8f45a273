/*
 * Holds one station's address, contact details, position, service codes, opening hours and type as
 * plain fields with getters and setters. equals and hashCode cover every field, including both
 * lists. MyClusteredMapFragment keys its marker HashMap by station, and any equal copy finds the
 * entry. Both methods read mutable fields, so changing a station after it has become a key makes
 * its entry unreachable.
 */
package com.lorberex.q8.model;

import java.util.List;
import java.util.Objects;

/**
 * One station as stored in the stations table. Stations with the same values are equal, so a
 * station read again from the database finds its marker in a HashMap.
 */
public class Q8Station {
	private String url;
	private String name;
	private String street;
	private String number;
	private String zip;
	private String city;
	private String country;
	private String phone;
	private String fax;
	/**
	 * In degrees. A station at exactly 0, 0 is taken by addStationMarker as having no coordinates
	 * and gets no marker.
	 */
	private double lat;
	private double lng;
	/**
	 * Service codes; the details dialog shows one row per entry.
	 */
	private List<Integer> services;
	/**
	 * One string per day, Monday first; the details dialog shows seven day rows with these values.
	 */
	private List<String> hours;
	private String type;

	/**
	 * Leaves every field null or 0, so such a station gets no marker and equals any other blank
	 * station.
	 */
	public Q8Station() {
	}

	/**
	 * Both lists are stored as given, not copied, so later changes by the caller show through and
	 * alter the hash.
	 */
	public Q8Station(String url, String name, String street, String number, String zip, String city, String country, String phone, String fax, double lat, double lng, List<Integer> services, List<String> hours, String type) {
		this.url = url;
		this.name = name;
		this.street = street;
		this.number = number;
		this.zip = zip;
		this.city = city;
		this.country = country;
		this.phone = phone;
		this.fax = fax;
		this.lat = lat;
		this.lng = lng;
		this.services = services;
		this.hours = hours;
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		// Fast path for the same object.
		if (this == o) return true;
		// instanceof also rejects null and lets an instance of a subclass equal a Q8Station.
		if (!(o instanceof Q8Station)) return false;
		Q8Station s = (Q8Station) o;
		// Double.compare rather than ==, so 0.0 and -0.0 differ and NaN equals NaN. This stays
		// consistent with the boxed Double hashes below.
		return Double.compare(lat, s.lat) == 0 && Double.compare(lng, s.lng) == 0
				&& Objects.equals(url, s.url) && Objects.equals(name, s.name)
				&& Objects.equals(street, s.street) && Objects.equals(number, s.number)
				&& Objects.equals(zip, s.zip) && Objects.equals(city, s.city)
				&& Objects.equals(country, s.country) && Objects.equals(phone, s.phone)
				&& Objects.equals(fax, s.fax) && Objects.equals(services, s.services)
				&& Objects.equals(hours, s.hours) && Objects.equals(type, s.type);
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares. The doubles are boxed and the lists hash by
		// contents, so equal stations get equal hashes.
		return Objects.hash(url, name, street, number, zip, city, country, phone, fax, lat, lng, services, hours, type);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public double getLat() {
		return lat;
	}

	/**
	 * Changes the hash; a station that is a HashMap key must be removed from the map before it is
	 * moved.
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public List<Integer> getServices() {
		return services;
	}

	public void setServices(List<Integer> services) {
		this.services = services;
	}

	public List<String> getHours() {
		return hours;
	}

	public void setHours(List<String> hours) {
		this.hours = hours;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
