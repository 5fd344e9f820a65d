/*
 * Models a shipment tracking result: KdStateEntity holds shipment-wide fields such as shipper,
 * state and station, plus a list of TracesBean steps. Each TracesBean is also a list row, and
 * getItemType takes its layout from the public index field. The nested bean repeats several
 * shipment-level fields and adds display flags and icons. Nothing in these classes copies data
 * from the outer object into the rows, so the code that builds the list must fill each row itself.
 * No method here checks or parses any value.
 */
package com.telvito.qyyz.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The state values, state, stateEx and stateName, are all strings, and the class never derives one
 * from another; any unset field is null.
 */
public class KdStateEntity implements Serializable {
    /**
     * address, location, logisticCode, shipperName and shipperPhone also exist on TracesBean under
     * the same names, but the two sets are separate fields.
     */
    private String address;
    private String deliveryMan;
    private String deliveryManTel;
    private String ebusinessID;
    private String location;
    private String logisticCode;
    private String reason;
    private String shipperName;
    private String shipperCode;
    private String shipperPhone;
    private String state;
    private String stateEx;
    private String stateName;
    private String station;
    private String stationTel;
    /**
     * traces is null until setTraces runs; getTraces hands back this same list object, so adding
     * or removing through it changes this entity.
     */
    private List<TracesBean> traces;

    /**
     * The no-argument constructor sets nothing, so every field keeps its default.
     */
    public KdStateEntity() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeliveryMan() {
        return deliveryMan;
    }

    public void setDeliveryMan(String deliveryMan) {
        this.deliveryMan = deliveryMan;
    }

    public String getDeliveryManTel() {
        return deliveryManTel;
    }

    public void setDeliveryManTel(String deliveryManTel) {
        this.deliveryManTel = deliveryManTel;
    }

    public String getEbusinessID() {
        return ebusinessID;
    }

    public void setEbusinessID(String ebusinessID) {
        this.ebusinessID = ebusinessID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getShipperCode() {
        return shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateEx() {
        return stateEx;
    }

    public void setStateEx(String stateEx) {
        this.stateEx = stateEx;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getStationTel() {
        return stationTel;
    }

    public void setStationTel(String stationTel) {
        this.stationTel = stationTel;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    /**
     * The given list itself is stored, not a copy, so later changes by the caller show through
     * getTraces.
     */
    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    /**
     * One tracking step that also serves as an adapter row; getItemType returns index, so the row
     * type is whatever integer was last written to index.
     */
    public static class TracesBean implements Serializable, MultiItemEntity {
        private String acceptStation;
        private String acceptTime;
        /**
         * action is an int kept beside the actionName string; the two are set separately and
         * nothing keeps them consistent.
         */
        private int action;
        private String actionName;
        private String address;
        // drawable of the step, -1 for none (the text badge mIcon shows instead)
        private int icon = -1;
        private String mIcon;
        private String location;
        private String logisticCode;
        private String shipperName;
        private String shipperPhone;
        /**
         * enter, last and showLogo all start false and change only through their setters.
         */
        private boolean enter;
        private boolean last;
        private boolean showLogo;
        /**
         * locations is a separate field from location, with its own getter and setter, so setting
         * one leaves the other untouched.
         */
        private String locations;
        // shipment summary, set on the header row (index 0)
        private String deliveryMan;
        private String deliveryManTel;
        private String ebusinessID;
        private String reason;
        private String shipperCode;
        private String state;
        private String stateEx;
        private String stateName;
        private String station;
        private String stationTel;
        /**
         * index is public and defaults to 0, so a newly built bean reports item type 0, the header
         * row type, until index is assigned.
         */
        public int index;

        /**
         * Like the outer class, the empty constructor leaves every field at its default, except
         * icon, which starts at -1.
         */
        public TracesBean() {
        }

        /**
         * acceptStation and acceptTime are stored as strings, so any time ordering of the steps is
         * left to the caller.
         */
        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns -1, not 0, for a bean whose icon was never set.
         */
        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        /**
         * The accessors for mIcon are named getMIcon and setMIcon; mIcon and icon are independent,
         * and setting one never changes the other.
         */
        public String getMIcon() {
            return mIcon;
        }

        public void setMIcon(String mIcon) {
            this.mIcon = mIcon;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public void setShipperPhone(String shipperPhone) {
            this.shipperPhone = shipperPhone;
        }

        public boolean isEnter() {
            return enter;
        }

        public void setEnter(boolean enter) {
            this.enter = enter;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public boolean isShowLogo() {
            return showLogo;
        }

        public void setShowLogo(boolean showLogo) {
            this.showLogo = showLogo;
        }

        public String getLocations() {
            return locations;
        }

        public void setLocations(String locations) {
            this.locations = locations;
        }

        public void setDeliveryMan(String deliveryMan) {
            this.deliveryMan = deliveryMan;
        }

        public void setDeliveryManTel(String deliveryManTel) {
            this.deliveryManTel = deliveryManTel;
        }

        public void setEbusinessID(String ebusinessID) {
            this.ebusinessID = ebusinessID;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setShipperCode(String shipperCode) {
            this.shipperCode = shipperCode;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateEx(String stateEx) {
            this.stateEx = stateEx;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setStation(String station) {
            this.station = station;
        }

        public void setStationTel(String stationTel) {
            this.stationTel = stationTel;
        }

        @Override
        public int getItemType() {
            return index;
        }
    }
}
