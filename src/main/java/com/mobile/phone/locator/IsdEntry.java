package com.mobile.phone.locator;

/**
 * One row read by IsdDatabase: a number series (operator, state, logo index, coordinates), a
 * country with its ISD code, or a city with its STD code. Fields a query does not read stay unset.
 */
public class IsdEntry {
	int isdCode;
	int stdCode;
	String operator, state, latitude, longitude, cityName, country;
	int operatorIndex;

	public String getOperator() {
		return operator;
	}

	public String getState() {
		return state;
	}

	/**
	 * Index into frag_locator.logoIds.
	 */
	public int getOperatorIndex() {
		return operatorIndex;
	}

	/**
	 * Decimal string, for example "28.6139".
	 */
	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCountry() {
		return country;
	}
}
