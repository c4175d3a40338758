/*
 * Empty abstract base shared by the permission event classes; it holds nothing.
 */
package app.player;

public abstract class PermissionEvent {}
