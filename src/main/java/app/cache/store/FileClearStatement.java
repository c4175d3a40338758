package app.cache.store;

public final class FileClearStatement extends L2.c_2 {
}
