package com.belvonor.model;

import m3.o_2;

public abstract class GoogleProtobufAny {

    public final String type;

    private GoogleProtobufAny(@o_2(name = "@type") String type) {
        this.type = type;
    }

    public GoogleProtobufAny() {
        this(null);
    }

    /**
     * The mask argument is ignored; type is stored as given.
     */
    public GoogleProtobufAny(String type, int mask) {
        this(type);
    }
}
