/*
 * Immutable value holding a manifest's name, entry point, build time and commit hash, read and
 * written as JSON by FileEntityManifestJsonAdapter. Equality and hashing cover all four fields and
 * tolerate nulls, so two manifests with the same strings behave as the same map key.
 */
package com.belvonor.datastore.room.entities;

import app.media.ErrorFormatter;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

/**
 * Any field may be null here; only the JSON adapter insists on a non-null entryPoint.
 */
@JsonClass(generateAdapter = true)
public final class FileEntityManifest {
    public final String buildTime;
    public final String commitHash;
    public final String entryPoint;
    public final String name;

    public FileEntityManifest(String name, String entryPoint, String buildTime, String commitHash) {
        this.name = name;
        this.entryPoint = entryPoint;
        this.buildTime = buildTime;
        this.commitHash = commitHash;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // A null field adds 0 instead of throwing; name's hash is scaled by 31 before the helper
        // folds in entryPoint.
        int hash = ErrorFormatter.combineHash((str == null ? 0 : str.hashCode()) * 31, 31, this.entryPoint);
        String buildTime = this.buildTime;
        // Same multiply-by-31 step; with buildTime and commitHash both null the result is simply
        // hash * 31.
        int result = (hash + (buildTime == null ? 0 : buildTime.hashCode())) * 31;
        String commitHash = this.commitHash;
        return result + (commitHash != null ? commitHash.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ErrorFormatter.finishString(new StringBuilder("FileEntityManifest(name=").append(this.name).append(", entryPoint=").append(this.entryPoint).append(", buildTime=").append(this.buildTime).append(", commitHash="), this.commitHash, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileEntityManifest)) {
            return false;
        }
        FileEntityManifest manifest = (FileEntityManifest) other;
        String str = manifest.name;

        // Intrinsics.areEqual treats two nulls as equal, which matches hashCode giving 0 for null.
        if (!Intrinsics.areEqual(this.name, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryPoint, manifest.entryPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildTime, manifest.buildTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commitHash, manifest.commitHash)) {
            return false;
        }
        return true;
    }
}
