package com.gardenex.service.auth;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.constants.Collection;

import java.util.Date;
import java.util.Objects;

/**
 * Which trips to read from the trips collection, by the fields a trip is written with; an unset
 * field does not filter. DEFAULT_FILTER takes every trip. buildQuery() gives the query, ordered
 * by start time; the builder's user(uid) is what builderForUser sets.
 */
public class TripFilter {
    /** The most free seats a trip has: trips are made with 4 seats. */
    private static final int SEATS = 4;

    public static final TripFilter DEFAULT_FILTER = builder().build();

    private String fromAreaId;
    private String toAreaId;
    private String status;
    private Integer freeSeats;
    private Integer maxFreeSeats;
    private Date datetimeFrom;
    private Date datetimeTo;
    private Date beforeDate;
    private Integer limit;
    private String userId;
    /** Set for a TripQuery: the trips the user is already on are left out. */
    boolean withoutUser;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The trips the user is a member of.
     */
    public static Builder builderForUser(String uid) {
        return builder().user(uid);
    }

    public String getFromAreaId() {
        return fromAreaId;
    }

    public String getToAreaId() {
        return toAreaId;
    }

    /**
     * The least number of free seats.
     */
    public Integer getFreeSeats() {
        return freeSeats;
    }

    /**
     * The day of the trip; with getDatetimeTo() set, its start at that hour and minute.
     */
    public Date getDatetimeFrom() {
        return datetimeFrom;
    }

    public Date getDatetimeTo() {
        return datetimeTo;
    }

    public boolean isWithoutUser() {
        return withoutUser;
    }

    /**
     * Free seats are read from the trip's freeSeats map, where more_than_N is true while N or
     * more seats are free.
     */
    public Query buildQuery() {
        Query query = FirebaseFirestore.getInstance().collection(Collection.TRIPS);
        if (fromAreaId != null) query = query.whereEqualTo("fromArea.id", fromAreaId);
        if (toAreaId != null) query = query.whereEqualTo("toArea.id", toAreaId);
        if (status != null) query = query.whereEqualTo("status", status);
        if (freeSeats != null) query = query.whereEqualTo("freeSeats.more_than_" + freeSeats, true);
        if (maxFreeSeats != null && maxFreeSeats < SEATS) query = query.whereEqualTo("freeSeats.more_than_" + (maxFreeSeats + 1), false);
        if (userId != null) query = query.whereArrayContains("userIds", userId);
        if (datetimeFrom != null && datetimeTo != null) {
            query = query.whereEqualTo("startTime", TimeUtils.setTime(datetimeFrom, datetimeTo));
        } else if (datetimeFrom != null) {
            query = query.whereGreaterThanOrEqualTo("startTime", datetimeFrom)
                    .whereLessThan("startTime", TimeUtils.plusDays(datetimeFrom, 1));
        }
        if (beforeDate != null) query = query.whereLessThan("startTime", beforeDate);
        query = query.orderBy("startTime");
        return limit == null ? query : query.limit(limit);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TripFilter)) return false;
        TripFilter other = (TripFilter) o;
        return Objects.equals(fromAreaId, other.fromAreaId) && Objects.equals(toAreaId, other.toAreaId)
                && Objects.equals(status, other.status) && Objects.equals(freeSeats, other.freeSeats)
                && Objects.equals(maxFreeSeats, other.maxFreeSeats) && Objects.equals(datetimeFrom, other.datetimeFrom)
                && Objects.equals(datetimeTo, other.datetimeTo) && Objects.equals(beforeDate, other.beforeDate)
                && Objects.equals(limit, other.limit) && Objects.equals(userId, other.userId)
                && withoutUser == other.withoutUser;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromAreaId, toAreaId, status, freeSeats, maxFreeSeats, datetimeFrom, datetimeTo, beforeDate, limit, userId, withoutUser);
    }

    @Override
    public String toString() {
        return "TripFilter{fromAreaId=" + fromAreaId + ", toAreaId=" + toAreaId + ", status=" + status
                + ", freeSeats=" + freeSeats + ", maxFreeSeats=" + maxFreeSeats + ", datetimeFrom=" + datetimeFrom
                + ", datetimeTo=" + datetimeTo + ", beforeDate=" + beforeDate + ", limit=" + limit
                + ", userId=" + userId + ", withoutUser=" + withoutUser + "}";
    }

    /**
     * Each setter has the names its callers use: from/setFromAreaId, to/setToAreaId,
     * status/setStatus, minSeats/setFreeSeats.
     */
    public static class Builder {
        private final TripFilter filter = new TripFilter();

        public Builder from(String areaId) {
            return setFromAreaId(areaId);
        }

        public Builder setFromAreaId(String areaId) {
            filter.fromAreaId = areaId;
            return this;
        }

        public Builder to(String areaId) {
            return setToAreaId(areaId);
        }

        public Builder setToAreaId(String areaId) {
            filter.toAreaId = areaId;
            return this;
        }

        public Builder status(String status) {
            return setStatus(status);
        }

        public Builder setStatus(String status) {
            filter.status = status;
            return this;
        }

        public Builder minSeats(int seats) {
            return setFreeSeats(seats);
        }

        public Builder setFreeSeats(Integer seats) {
            filter.freeSeats = seats;
            return this;
        }

        public Builder maxSeats(int seats) {
            filter.maxFreeSeats = seats;
            return this;
        }

        public Builder setDatetimeFrom(Date day) {
            filter.datetimeFrom = day;
            return this;
        }

        public Builder setDatetimeTo(Date time) {
            filter.datetimeTo = time;
            return this;
        }

        /**
         * Trips that start before date.
         */
        public Builder beforeDate(Date date) {
            filter.beforeDate = date;
            return this;
        }

        /**
         * Trips that start within the next days.
         */
        public Builder days(int days) {
            return beforeDate(TimeUtils.plusDays(days));
        }

        public Builder setLimit(int limit) {
            filter.limit = limit;
            return this;
        }

        /**
         * The trips of the user with this uid.
         */
        public Builder user(String uid) {
            filter.userId = uid;
            return this;
        }

        public TripFilter build() {
            return filter;
        }
    }
}
