package com.belvonor.datastore.room.entities;

import M2.b_2;

import W3.v_2;

import k4.j_2;

import m3.G_2;
import m3.r_2;
import m3.u_2;
import m3.y_2;

import n3.e_2;

/**
 * Reads and writes FileEntityManifest JSON. entryPoint must be present and non-null; the other
 * three fields may stay null.
 */
public final class FileEntityManifestJsonAdapter extends r_2 {
    public final r_2 nameAdapter;
    /**
     * The order of these names fixes the indexes handled in b(): 0 is name, 1 entryPoint, 2
     * buildTime and 3 commitHash.
     */
    public final b_2 options = b_2.u(new String[]{"name", "entryPoint", "buildTime", "commitHash"});
    public final r_2 entryPointAdapter;
    public FileEntityManifestJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        // nameAdapter is also used for buildTime and commitHash.
        this.nameAdapter = moshi.b(String.class, v_2.k, "name");
        this.entryPointAdapter = moshi.b(String.class, v_2.k, "entryPoint");
    }

    @Override
    public final Object b(u_2 reader) {
        j_2.e(reader, "reader");
        reader.b();
        String name = null;
        String entryPoint = null;
        String buildTime = null;
        String commitHash = null;
        while (true) {
            if (!reader.v()) {
                break;
            }
            int index = reader.J(this.options);
            // Names outside options are not stored in any field, and reading carries on.
            if (index == -1) {
                reader.K();
                reader.S();
            } else if (index == 0) {
                name = (String) this.nameAdapter.b(reader);
            } else if (index == 1) {
                entryPoint = (String) this.entryPointAdapter.b(reader);
                // An explicit null for entryPoint fails at once instead of at the end.
                if (entryPoint == null) {
                    throw e_2.l("entryPoint", "entryPoint", reader);
                }
            } else if (index == 2) {
                buildTime = (String) this.nameAdapter.b(reader);
            } else if (index == 3) {
                commitHash = (String) this.nameAdapter.b(reader);
            }
        }
        reader.j();
        // If entryPoint is still null here, the key never appeared, because explicit nulls already
        // failed above.
        if (entryPoint != null) {
            return new FileEntityManifest(name, entryPoint, buildTime, commitHash);
        }
        throw e_2.f("entryPoint", "entryPoint", reader);
    }

    @Override
    public final void e(y_2 writer, Object value) {
        FileEntityManifest manifest = (FileEntityManifest) value;
        j_2.e(writer, "writer");
        // A null manifest is rejected. Otherwise all four keys are always written, in this order.
        if (manifest != null) {
            writer.b();
            writer.s("name");
            r_2 stringAdapter = this.nameAdapter;
            String name = manifest.name;

            stringAdapter.e(writer, name);
            writer.s("entryPoint");
            this.entryPointAdapter.e(writer, manifest.entryPoint);
            writer.s("buildTime");
            stringAdapter.e(writer, manifest.buildTime);
            writer.s("commitHash");
            stringAdapter.e(writer, manifest.commitHash);
            writer.g();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(40).append("GeneratedJsonAdapter(FileEntityManifest)").toString();
    }
}
