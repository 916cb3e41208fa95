package com.welrovan.scifilauncher.weather;

import java.io.Serializable;

/**
 * Part of a {@link WeatherResponse}.
 */
public class Coord implements Serializable {
}
