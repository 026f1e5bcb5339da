package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Only six int fields are stored. The time zone and milliseconds are not written, so a read builds
 * a GregorianCalendar in the default zone.
 */
public class CalendarTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws JsonParseException {
        // token 9 is a null value, token 4 ends the object
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Missing fields stay 0. The month is 0-based, and a lenient calendar rolls dayOfMonth 0
        // back to the last day of the previous month.
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;
        while (jsonReader.peek() != 4) {
            String nextName = jsonReader.nextName();
            // Every value is read as an int, including values under unknown names, which are then
            // dropped.
            int nextInt = jsonReader.nextInt();
            switch (nextName) {
                case "dayOfMonth":
                    dayOfMonth = nextInt;
                    break;
                case "minute":
                    minute = nextInt;
                    break;
                case "second":
                    second = nextInt;
                    break;
                case "year":
                    year = nextInt;
                    break;
                case "month":
                    month = nextInt;
                    break;
                case "hourOfDay":
                    hourOfDay = nextInt;
                    break;
                default:
                    break;
            }
        }
        jsonReader.endObject();
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Calendar calendar = (Calendar) obj;
        if (calendar == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("year");
        // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE and SECOND.
        jsonWriter.value(calendar.get(1));
        jsonWriter.name("month");
        jsonWriter.value(calendar.get(2));
        jsonWriter.name("dayOfMonth");
        jsonWriter.value(calendar.get(5));
        jsonWriter.name("hourOfDay");
        jsonWriter.value(calendar.get(11));
        jsonWriter.name("minute");
        jsonWriter.value(calendar.get(12));
        jsonWriter.name("second");
        jsonWriter.value(calendar.get(13));
        jsonWriter.endObject();
    }
}
