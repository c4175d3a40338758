package roomdb;

/**
 * The migrations of the "belvonor" database.
 */
public final class MigrationsHolder {
    public static final DatabaseMigration MIGRATION_1_2 = new DatabaseMigration();

    private MigrationsHolder() {
    }
}
