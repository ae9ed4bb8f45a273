package com.lorberex.q8.model;

/**
 * A station with its distance in metres from the user's position; sorting puts the nearest first.
 */
public class Q8StationDistanceWrapper implements Comparable<Q8StationDistanceWrapper> {
	private Q8Station station;
	private double distance;

	public Q8StationDistanceWrapper(Q8Station station, double distance) {
		this.station = station;
		this.distance = distance;
	}

	public Q8Station getStation() {
		return station;
	}

	public double getDistance() {
		return distance;
	}

	@Override
	public int compareTo(Q8StationDistanceWrapper other) {
		return Double.compare(distance, other.distance);
	}
}
