package app.data;

/** The database's type converters (AppDatabase's @TypeConverters): its columns need none yet. */
public class Converters {
}
