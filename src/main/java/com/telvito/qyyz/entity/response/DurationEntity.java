/*
 * Describes one time segment of an activity: its own id, the activityId it belongs to, a sales
 * status, and begin and end times held as strings. RushFragmentAdapter makes one page per
 * instance, in list order.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class DurationEntity implements Serializable {
    private int id;
    private int activityId;
    /**
     * The status is a free string; no set of allowed values is checked here.
     */
    private String salesStatus;
    /**
     * segmentBeginTime and segmentBeginTimeValue are separate strings that are set independently;
     * nothing here keeps them in step or parses either one.
     */
    private String segmentBeginTime;
    private String segmentBeginTimeValue;
    private String segmentEndTime;

    public DurationEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public String getSegmentBeginTime() {
        return segmentBeginTime;
    }

    public void setSegmentBeginTime(String segmentBeginTime) {
        this.segmentBeginTime = segmentBeginTime;
    }

    public String getSegmentBeginTimeValue() {
        return segmentBeginTimeValue;
    }

    public void setSegmentBeginTimeValue(String segmentBeginTimeValue) {
        this.segmentBeginTimeValue = segmentBeginTimeValue;
    }

    public String getSegmentEndTime() {
        return segmentEndTime;
    }

    public void setSegmentEndTime(String segmentEndTime) {
        this.segmentEndTime = segmentEndTime;
    }
}
