/*
 * Plain holder for a weather summary to display: location, temperature, condition text and icon
 * name. It has no logic, and its getters return whatever the setters last stored.
 */
package com.welrovan.scifilauncher.weather;

public class WeatherSummary {
    private String location;
    /**
     * This is a primitive float, so an unset temperature reads as 0 rather than null, and "not
     * set" cannot be told apart from a real zero.
     */
    private float temprature;
    private String weatherConditiongString;
    private String weatherIcon;

    public String getLocation() {
        return this.location;
    }

    public float getTemprature() {
        return this.temprature;
    }

    public String getWeatherConditiongString() {
        return this.weatherConditiongString;
    }

    public String getWeatherIcon() {
        return this.weatherIcon;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTemprature(float temprature) {
        this.temprature = temprature;
    }

    public void setWeatherConditiongString(String weatherConditiongString) {
        this.weatherConditiongString = weatherConditiongString;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }
}
