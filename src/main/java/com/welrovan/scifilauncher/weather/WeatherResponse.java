package com.welrovan.scifilauncher.weather;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plain holder with getters and setters that pass values through unchanged. cod, dt, id and
 * visibility are kept as strings, so any numeric use must parse them. Nested parts such as main,
 * sys and wind may be null when they are not set.
 */
public class WeatherResponse implements Serializable {

    private Clouds clouds;
    private Coord coord;
    private MainData main;

    String name;
    SysData sys;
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

    public ArrayList<WeatherCondition> getWeather() {
        return this.weather;
    }

    public Wind getWind() {
        return this.wind;
    }

    public void setBase(String paramString) {
        this.base = paramString;
    }

    public void setClouds(Clouds paramClouds) {
        this.clouds = paramClouds;
    }

    public void setCod(String paramString) {
        this.cod = paramString;
    }

    public void setCoord(Coord paramCoord) {
        this.coord = paramCoord;
    }

    public void setDt(String paramString) {
        this.dt = paramString;
    }

    public void setId(String paramString) {
        this.id = paramString;
    }

    public void setMain(MainData paramMain) {
        this.main = paramMain;
    }

    public void setName(String paramString) {
        this.name = paramString;
    }

    public void setSys(SysData paramSys) {
        this.sys = paramSys;
    }

    public void setVisibility(String paramString) {
        this.visibility = paramString;
    }

    public void setWeather(ArrayList<WeatherCondition> paramArrayList) {
        this.weather = paramArrayList;
    }

    public void setWind(Wind paramWind) {
        this.wind = paramWind;
    }
}
