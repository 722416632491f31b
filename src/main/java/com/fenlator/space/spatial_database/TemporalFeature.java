/*
 * Holds a serializable time interval as start and end timestamps plus a time zone, all set once in
 * the constructor and read through getters.
 */
package com.fenlator.space.spatial_database;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.TimeZone;

public class TemporalFeature implements Serializable{
	Timestamp timestStart;
	Timestamp timestEnd;
	/**
	 * The zone is kept beside the timestamps and is not applied to them here.
	 */
	TimeZone tz;
	public TemporalFeature(Timestamp timestStart, Timestamp timestEnd,
			TimeZone tz) {
		super();
		this.timestStart = timestStart;
		this.timestEnd = timestEnd;
		this.tz = tz;
	}
	public Timestamp getTimestEnd() {
		return timestEnd;
	}
	public Timestamp getTimestStart() {
		return timestStart;
	}
	public TimeZone getTz() {
		return tz;
	}
	
}
