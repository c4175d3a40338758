/*
 * Represents a protobuf Any-style JSON object as a String-keyed HashMap of its members, with the
 * "@type" member held separately in atType. The lookup and removal overrides answer non-String
 * keys as absent without reaching HashMap. Equality, hashing, copy and toString use only atType
 * and never the map entries.
 */
package com.belvonor.openapi.model;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class GoogleprotobufAny extends HashMap<String, Object> {
    public final String atType;

    public GoogleprotobufAny(@Json(name = "@type") String atType) {
        this.atType = atType;
    }

    /**
     * The copy starts with an empty map; entries of this instance are not carried over.
     */
    public final GoogleprotobufAny copy(@Json(name = "@type") String atType) {
        return new GoogleprotobufAny(atType);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }

        return super.containsKey((String) key);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof GoogleprotobufAny)) {
            return false;
        } else {
            GoogleprotobufAny other = (GoogleprotobufAny) object;
            // Two instances with the same atType compare equal even when their map entries differ.
            if (!Intrinsics.areEqual(this.atType, other.atType)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final Object get(Object key) {
        return key instanceof String ? super.get((String) key) : null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        return key instanceof String ? super.getOrDefault((String) key, defaultValue) : defaultValue;
    }

    @Override
    public final int hashCode() {
        // Matches equals: only atType contributes, and a null atType hashes to 0.
        return this.atType == null ? 0 : this.atType.hashCode();
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }

        return super.remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }

        // A null value never matches, so an entry mapped to null cannot be removed through this
        // two-argument form.
        if (value == null) {
            return false;
        }

        return super.remove((String) key, value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GoogleprotobufAny(atType=");
        sb.append(this.atType);
        sb.append(")");
        return sb.toString();
    }
}
