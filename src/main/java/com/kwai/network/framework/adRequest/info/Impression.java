/*
 * Plain mutable fields, copied by ParamsHelper into each entry of the imp list.
 */
package com.kwai.network.framework.adRequest.info;

/**
 * One ad slot of an ad request: the placement and its bid floor.
 */
public class Impression {
    public String placementId;
    public double bidFloor;
    public String bidFloorCur;
}
