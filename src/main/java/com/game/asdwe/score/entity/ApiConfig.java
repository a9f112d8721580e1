/*
 * Holds a base URL and two relative endpoint paths, which callers join as strings.
 */
package com.game.asdwe.score.entity;

public class ApiConfig {

	public static final String baseUrl = "http://203.0.113.10/m/";
	public static final String queryConfigByKey = "api/queryConfigByKey";
	public static final String getPolicy = "api/getPolicy";
	
}
