/*
 * Serializable holder for one weather response, made of nested objects such as clouds,
 * coordinates, main data, sys data, wind and a list of conditions. Every accessor simply reads or
 * stores a field, with no checks. Java serialization succeeds only if every non-null nested object
 * is itself Serializable.
 */
package com.welrovan.scifilauncher.weather;

import java.io.Serializable;
import java.util.ArrayList;

public class WeatherResponse implements Serializable {

    private Clouds clouds;
    private Coord coord;
    private MainData main;

    /**
     * These fields have no private modifier, so code in the same package can read or write them
     * directly, bypassing the setters.
     */
    String name;
    SysData sys;
    /**
     * Visibility, cod, dt and id are kept as strings, so any caller needing numbers must parse
     * them.
     */
    private String visibility;

    private ArrayList<WeatherCondition> weather;
    private Wind wind;
    private String base;
    String cod;
    String dt;
    String id;

    public String getBase() {
        return this.base;
    }

    public Clouds getClouds() {
        return this.clouds;
    }

    public String getCod() {
        return this.cod;
    }

    public Coord getCoord() {
        return this.coord;
    }

    public String getDt() {
        return this.dt;
    }

    public String getId() {
        return this.id;
    }

    public MainData getMain() {
        return this.main;
    }

    public String getName() {
        return this.name;
    }

    public SysData getSys() {
        return this.sys;
    }

    public String getVisibility() {
        return this.visibility;
    }

    /**
     * This returns the stored list itself, so changes a caller makes to it change this response.
     */
    public ArrayList<WeatherCondition> getWeather() {
        return this.weather;
    }

    public Wind getWind() {
        return this.wind;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setClouds(Clouds clouds) {
        this.clouds = clouds;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public void setCoord(Coord coord) {
        this.coord = coord;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMain(MainData main) {
        this.main = main;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSys(SysData sys) {
        this.sys = sys;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    /**
     * The reference is stored as given, and null is accepted.
     */
    public void setWeather(ArrayList<WeatherCondition> weather) {
        this.weather = weather;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }
}
