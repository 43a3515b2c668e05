/*
 * Holds a weather report as a tree of plain mutable objects. The outer object carries a status, a
 * message, an error code and one DataBean, and DataBean in turn holds one each of TodayBean,
 * IndexBean, ForecastBean, AirBean and PointBean. No method computes anything: every getter
 * returns its field as stored and every setter replaces it, with no checks. Objects are filled by
 * calling setters in any order and read back through getters. A child that was never set reads as
 * null, so readers must check each level before going deeper. The nested classes are static, so
 * each can be built on its own without an outer instance.
 */
package com.norrovio.enjoyluoyang.travel.model;

/**
 * Top level of the report. Nothing ties status, msg and errorCode to one another or to whether
 * data is present, so a caller deciding whether the report succeeded has to choose which of these
 * independent fields to rely on.
 */
public class WeatherDetailBean
{
    /**
     * Integer status of the report. An unset value reads as 0, the same as a stored 0, so 0 alone
     * cannot show whether a value was ever given.
     */
    private int status;
    /**
     * Free-text message. It is null until setMsg is called and is kept exactly as passed,
     * including null or empty.
     */
    private String msg;
    /**
     * Only path to the report body. It is null until setData runs, so chains such as
     * getData().getToday() throw NullPointerException on an object that was never filled.
     */
    private DataBean data;
    /**
     * Separate integer code kept beside status. It also defaults to 0 and is never derived from
     * status or msg.
     */
    private int errorCode;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public DataBean getData()
    {
        return data;
    }

    /**
     * Stores the reference itself, not a copy. Later changes made through the passed DataBean are
     * visible through getData, and two reports given the same DataBean share it.
     */
    public void setData(DataBean data)
    {
        this.data = data;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * Report body grouping five parts. It keeps no link back to the enclosing report, so one
     * DataBean can be built alone or moved between WeatherDetailBean objects.
     */
    public static class DataBean
    {
        /**
         * Current conditions; see TodayBean for its five text fields.
         */
        private TodayBean today;
        /**
         * Paired index texts plus one update time.
         */
        private IndexBean index;
        /**
         * Forecast for four periods, held as flat named fields rather than a list.
         */
        private ForecastBean forecast;
        /**
         * Air readings, all int except one String.
         */
        private AirBean air;
        /**
         * Place the report belongs to.
         */
        private PointBean point;

        /**
         * Like every getter in these classes, returns the field or null; no default object is
         * created on read.
         */
        public TodayBean getToday()
        {
            return today;
        }

        public void setToday(TodayBean today)
        {
            this.today = today;
        }

        public IndexBean getIndex()
        {
            return index;
        }

        public void setIndex(IndexBean index)
        {
            this.index = index;
        }

        public ForecastBean getForecast()
        {
            return forecast;
        }

        public void setForecast(ForecastBean forecast)
        {
            this.forecast = forecast;
        }

        public AirBean getAir()
        {
            return air;
        }

        public void setAir(AirBean air)
        {
            this.air = air;
        }

        public PointBean getPoint()
        {
            return point;
        }

        /**
         * Replacing point swaps the whole PointBean. The code, name and jpname of the old value
         * are not merged into the new one.
         */
        public void setPoint(PointBean point)
        {
            this.point = point;
        }

        /**
         * Three String fields for the place, each stored independently. Nothing keeps them
         * consistent with one another, and any of them may be null or empty.
         */
        public static class PointBean
        {
            /**
             * Kept as a String, so leading zeros or letters survive exactly as given. Comparing
             * two codes needs equals rather than ==.
             */
            private String code;
            private String name;
            /**
             * Stored and returned unchanged, like name.
             */
            private String jpname;

            public String getCode()
            {
                return code;
            }

            public void setCode(String code)
            {
                this.code = code;
            }

            public String getName()
            {
                return name;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public String getJpname()
            {
                return jpname;
            }

            public void setJpname(String jpname)
            {
                this.jpname = jpname;
            }
        }

        /**
         * Holds seven readings: six are int and co is a String. The ints default to 0 when absent,
         * so a reader cannot tell a missing reading from a zero one, while co stays null when
         * absent.
         */
        public static class AirBean
        {
            /**
             * aqi, pm2, o3, pm10, no2 and so are plain ints with no range checks. A negative or
             * very large value is stored as given.
             */
            private int aqi;
            private int pm2;
            private int o3;
            private int pm10;
            /**
             * Only text field in the group, so numeric use needs the caller to parse it. For
             * example, Double.parseDouble("0.8") gives 0.8, while a null value makes that call
             * throw NullPointerException and a non-numeric one NumberFormatException.
             */
            private String co;
            private int no2;
            private int so;

            public int getAqi()
            {
                return aqi;
            }

            public void setAqi(int aqi)
            {
                this.aqi = aqi;
            }

            /**
             * Getter and setter names follow the field names exactly. So pm2 and pm10 map to
             * getPm2 and getPm10, and JavaBeans introspection would report the properties pm2 and
             * pm10.
             */
            public int getPm2()
            {
                return pm2;
            }

            public void setPm2(int pm2)
            {
                this.pm2 = pm2;
            }

            public int getO3()
            {
                return o3;
            }

            public void setO3(int o3)
            {
                this.o3 = o3;
            }

            public int getPm10()
            {
                return pm10;
            }

            public void setPm10(int pm10)
            {
                this.pm10 = pm10;
            }

            /**
             * Returns the raw text of co, which may be null, where every other getter in this
             * class returns an int.
             */
            public String getCo()
            {
                return co;
            }

            public void setCo(String co)
            {
                this.co = co;
            }

            public int getNo2()
            {
                return no2;
            }

            public void setNo2(int no2)
            {
                this.no2 = no2;
            }

            public int getSo()
            {
                return so;
            }

            public void setSo(int so)
            {
                this.so = so;
            }
        }

        /**
         * Forecast for four periods, named first to fourth, each with the same eight String
         * fields. These are a height temperature, a low temperature, and day and night values for
         * phenomenon, direction and power. That makes 32 fields and 64 accessors with no indexable
         * structure, so code that walks all periods must call each getter by name. Adding a fifth
         * period means adding eight fields and sixteen methods.
         */
        public static class ForecastBean
        {
            /**
             * First period. All values are text, so a temperature such as "25" must be parsed
             * before any arithmetic. Sorted as strings, "9" would come after "25", because '2'
             * precedes '9'.
             */
            private String first_height_temperature;
            private String first_low_temperature;
            private String first_day_phenomenon;
            private String first_night_phenomenon;
            private String first_day_direction;
            private String first_night_direction;
            private String first_day_power;
            private String first_night_power;
            /**
             * Second period, with the same eight fields in the same order as the first.
             */
            private String second_height_temperature;
            private String second_low_temperature;
            private String second_day_phenomenon;
            private String second_night_phenomenon;
            private String second_day_direction;
            private String second_night_direction;
            private String second_day_power;
            private String second_night_power;
            /**
             * Third period, same layout as the first two.
             */
            private String third_height_temperature;
            private String third_low_temperature;
            private String third_day_phenomenon;
            private String third_night_phenomenon;
            private String third_day_direction;
            private String third_night_direction;
            private String third_day_power;
            private String third_night_power;
            /**
             * Fourth and last period; nothing beyond it is stored.
             */
            private String fourth_height_temperature;
            private String fourth_low_temperature;
            private String fourth_day_phenomenon;
            private String fourth_night_phenomenon;
            private String fourth_day_direction;
            private String fourth_night_direction;
            private String fourth_day_power;
            private String fourth_night_power;

            /**
             * Accessor names keep the underscores of the fields. JavaBeans introspection therefore
             * reports the property as first_height_temperature, not a camel-case form.
             */
            public String getFirst_height_temperature()
            {
                return first_height_temperature;
            }

            /**
             * Like every setter in this class, accepts null and replaces the previous value
             * without checking its format.
             */
            public void setFirst_height_temperature(String first_height_temperature)
            {
                this.first_height_temperature = first_height_temperature;
            }

            public String getFirst_low_temperature()
            {
                return first_low_temperature;
            }

            public void setFirst_low_temperature(String first_low_temperature)
            {
                this.first_low_temperature = first_low_temperature;
            }

            public String getFirst_day_phenomenon()
            {
                return first_day_phenomenon;
            }

            public void setFirst_day_phenomenon(String first_day_phenomenon)
            {
                this.first_day_phenomenon = first_day_phenomenon;
            }

            public String getFirst_night_phenomenon()
            {
                return first_night_phenomenon;
            }

            public void setFirst_night_phenomenon(String first_night_phenomenon)
            {
                this.first_night_phenomenon = first_night_phenomenon;
            }

            public String getFirst_day_direction()
            {
                return first_day_direction;
            }

            public void setFirst_day_direction(String first_day_direction)
            {
                this.first_day_direction = first_day_direction;
            }

            public String getFirst_night_direction()
            {
                return first_night_direction;
            }

            public void setFirst_night_direction(String first_night_direction)
            {
                this.first_night_direction = first_night_direction;
            }

            public String getFirst_day_power()
            {
                return first_day_power;
            }

            public void setFirst_day_power(String first_day_power)
            {
                this.first_day_power = first_day_power;
            }

            public String getFirst_night_power()
            {
                return first_night_power;
            }

            public void setFirst_night_power(String first_night_power)
            {
                this.first_night_power = first_night_power;
            }

            /**
             * Second-period accessors mirror the first-period ones one for one. A change to one
             * period's field set has to be repeated in the other three to keep the four groups
             * alike.
             */
            public String getSecond_height_temperature()
            {
                return second_height_temperature;
            }

            public void setSecond_height_temperature(String second_height_temperature)
            {
                this.second_height_temperature = second_height_temperature;
            }

            public String getSecond_low_temperature()
            {
                return second_low_temperature;
            }

            public void setSecond_low_temperature(String second_low_temperature)
            {
                this.second_low_temperature = second_low_temperature;
            }

            public String getSecond_day_phenomenon()
            {
                return second_day_phenomenon;
            }

            public void setSecond_day_phenomenon(String second_day_phenomenon)
            {
                this.second_day_phenomenon = second_day_phenomenon;
            }

            public String getSecond_night_phenomenon()
            {
                return second_night_phenomenon;
            }

            public void setSecond_night_phenomenon(String second_night_phenomenon)
            {
                this.second_night_phenomenon = second_night_phenomenon;
            }

            public String getSecond_day_direction()
            {
                return second_day_direction;
            }

            public void setSecond_day_direction(String second_day_direction)
            {
                this.second_day_direction = second_day_direction;
            }

            public String getSecond_night_direction()
            {
                return second_night_direction;
            }

            public void setSecond_night_direction(String second_night_direction)
            {
                this.second_night_direction = second_night_direction;
            }

            public String getSecond_day_power()
            {
                return second_day_power;
            }

            public void setSecond_day_power(String second_day_power)
            {
                this.second_day_power = second_day_power;
            }

            public String getSecond_night_power()
            {
                return second_night_power;
            }

            public void setSecond_night_power(String second_night_power)
            {
                this.second_night_power = second_night_power;
            }

            /**
             * Third-period accessors follow the same pattern. Each one touches only its own field,
             * so a value set here never changes what another period returns.
             */
            public String getThird_height_temperature()
            {
                return third_height_temperature;
            }

            public void setThird_height_temperature(String third_height_temperature)
            {
                this.third_height_temperature = third_height_temperature;
            }

            public String getThird_low_temperature()
            {
                return third_low_temperature;
            }

            public void setThird_low_temperature(String third_low_temperature)
            {
                this.third_low_temperature = third_low_temperature;
            }

            public String getThird_day_phenomenon()
            {
                return third_day_phenomenon;
            }

            public void setThird_day_phenomenon(String third_day_phenomenon)
            {
                this.third_day_phenomenon = third_day_phenomenon;
            }

            public String getThird_night_phenomenon()
            {
                return third_night_phenomenon;
            }

            public void setThird_night_phenomenon(String third_night_phenomenon)
            {
                this.third_night_phenomenon = third_night_phenomenon;
            }

            public String getThird_day_direction()
            {
                return third_day_direction;
            }

            public void setThird_day_direction(String third_day_direction)
            {
                this.third_day_direction = third_day_direction;
            }

            public String getThird_night_direction()
            {
                return third_night_direction;
            }

            public void setThird_night_direction(String third_night_direction)
            {
                this.third_night_direction = third_night_direction;
            }

            public String getThird_day_power()
            {
                return third_day_power;
            }

            public void setThird_day_power(String third_day_power)
            {
                this.third_day_power = third_day_power;
            }

            public String getThird_night_power()
            {
                return third_night_power;
            }

            public void setThird_night_power(String third_night_power)
            {
                this.third_night_power = third_night_power;
            }

            /**
             * Fourth-period accessors close the forecast. Reading a period that the source never
             * filled gives null for each of its eight getters.
             */
            public String getFourth_height_temperature()
            {
                return fourth_height_temperature;
            }

            public void setFourth_height_temperature(String fourth_height_temperature)
            {
                this.fourth_height_temperature = fourth_height_temperature;
            }

            public String getFourth_low_temperature()
            {
                return fourth_low_temperature;
            }

            public void setFourth_low_temperature(String fourth_low_temperature)
            {
                this.fourth_low_temperature = fourth_low_temperature;
            }

            public String getFourth_day_phenomenon()
            {
                return fourth_day_phenomenon;
            }

            public void setFourth_day_phenomenon(String fourth_day_phenomenon)
            {
                this.fourth_day_phenomenon = fourth_day_phenomenon;
            }

            public String getFourth_night_phenomenon()
            {
                return fourth_night_phenomenon;
            }

            public void setFourth_night_phenomenon(String fourth_night_phenomenon)
            {
                this.fourth_night_phenomenon = fourth_night_phenomenon;
            }

            public String getFourth_day_direction()
            {
                return fourth_day_direction;
            }

            public void setFourth_day_direction(String fourth_day_direction)
            {
                this.fourth_day_direction = fourth_day_direction;
            }

            public String getFourth_night_direction()
            {
                return fourth_night_direction;
            }

            public void setFourth_night_direction(String fourth_night_direction)
            {
                this.fourth_night_direction = fourth_night_direction;
            }

            public String getFourth_day_power()
            {
                return fourth_day_power;
            }

            public void setFourth_day_power(String fourth_day_power)
            {
                this.fourth_day_power = fourth_day_power;
            }

            public String getFourth_night_power()
            {
                return fourth_night_power;
            }

            public void setFourth_night_power(String fourth_night_power)
            {
                this.fourth_night_power = fourth_night_power;
            }
        }

        /**
         * Ten named pairs, each a _content and a _desc String, plus one update_time for the whole
         * group: cold, fish, airing, traffic, ultraviolet, moisture, allergy, car, pollute and
         * dress. The two halves of a pair are separate fields, so setting one leaves the other
         * unchanged, and nothing checks that both are present.
         */
        public static class IndexBean
        {
            /**
             * Single update time shared by all ten pairs, held as text with no parsing. It is
             * distinct from TodayBean's own update_time, and the two may differ.
             */
            private String update_time;
            /**
             * First pair. Every later pair follows the same content-then-desc order.
             */
            private String cold_content;
            private String cold_desc;
            private String fish_content;
            private String fish_desc;
            private String airing_content;
            private String airing_desc;
            private String traffic_content;
            private String traffic_desc;
            private String ultraviolet_content;
            private String ultraviolet_desc;
            private String moisture_content;
            private String moisture_desc;
            private String allergy_content;
            private String allergy_desc;
            /**
             * car pair, handled the same way as the others.
             */
            private String car_content;
            private String car_desc;
            private String pollute_content;
            private String pollute_desc;
            private String dress_content;
            private String dress_desc;

            /**
             * Returned as stored; no time format is enforced, so callers comparing times must
             * parse the text themselves.
             */
            public String getUpdate_time()
            {
                return update_time;
            }

            public void setUpdate_time(String update_time)
            {
                this.update_time = update_time;
            }

            /**
             * Content and desc getters are independent reads. Reading a pair can yield a content
             * with a null desc, or the reverse.
             */
            public String getCold_content()
            {
                return cold_content;
            }

            public void setCold_content(String cold_content)
            {
                this.cold_content = cold_content;
            }

            public String getCold_desc()
            {
                return cold_desc;
            }

            public void setCold_desc(String cold_desc)
            {
                this.cold_desc = cold_desc;
            }

            public String getFish_content()
            {
                return fish_content;
            }

            public void setFish_content(String fish_content)
            {
                this.fish_content = fish_content;
            }

            public String getFish_desc()
            {
                return fish_desc;
            }

            public void setFish_desc(String fish_desc)
            {
                this.fish_desc = fish_desc;
            }

            public String getAiring_content()
            {
                return airing_content;
            }

            public void setAiring_content(String airing_content)
            {
                this.airing_content = airing_content;
            }

            public String getAiring_desc()
            {
                return airing_desc;
            }

            public void setAiring_desc(String airing_desc)
            {
                this.airing_desc = airing_desc;
            }

            public String getTraffic_content()
            {
                return traffic_content;
            }

            public void setTraffic_content(String traffic_content)
            {
                this.traffic_content = traffic_content;
            }

            public String getTraffic_desc()
            {
                return traffic_desc;
            }

            public void setTraffic_desc(String traffic_desc)
            {
                this.traffic_desc = traffic_desc;
            }

            public String getUltraviolet_content()
            {
                return ultraviolet_content;
            }

            public void setUltraviolet_content(String ultraviolet_content)
            {
                this.ultraviolet_content = ultraviolet_content;
            }

            public String getUltraviolet_desc()
            {
                return ultraviolet_desc;
            }

            public void setUltraviolet_desc(String ultraviolet_desc)
            {
                this.ultraviolet_desc = ultraviolet_desc;
            }

            public String getMoisture_content()
            {
                return moisture_content;
            }

            public void setMoisture_content(String moisture_content)
            {
                this.moisture_content = moisture_content;
            }

            public String getMoisture_desc()
            {
                return moisture_desc;
            }

            public void setMoisture_desc(String moisture_desc)
            {
                this.moisture_desc = moisture_desc;
            }

            public String getAllergy_content()
            {
                return allergy_content;
            }

            public void setAllergy_content(String allergy_content)
            {
                this.allergy_content = allergy_content;
            }

            public String getAllergy_desc()
            {
                return allergy_desc;
            }

            public void setAllergy_desc(String allergy_desc)
            {
                this.allergy_desc = allergy_desc;
            }

            public String getCar_content()
            {
                return car_content;
            }

            public void setCar_content(String car_content)
            {
                this.car_content = car_content;
            }

            public String getCar_desc()
            {
                return car_desc;
            }

            public void setCar_desc(String car_desc)
            {
                this.car_desc = car_desc;
            }

            public String getPollute_content()
            {
                return pollute_content;
            }

            public void setPollute_content(String pollute_content)
            {
                this.pollute_content = pollute_content;
            }

            public String getPollute_desc()
            {
                return pollute_desc;
            }

            public void setPollute_desc(String pollute_desc)
            {
                this.pollute_desc = pollute_desc;
            }

            /**
             * Last pair in field order. Adding a pair means one field couple and four accessors in
             * this same shape.
             */
            public String getDress_content()
            {
                return dress_content;
            }

            public void setDress_content(String dress_content)
            {
                this.dress_content = dress_content;
            }

            public String getDress_desc()
            {
                return dress_desc;
            }

            public void setDress_desc(String dress_desc)
            {
                this.dress_desc = dress_desc;
            }
        }

        /**
         * Current conditions as five Strings. The fields put update_time last while its accessors
         * come first. This order has no effect on behaviour, since each accessor touches only its
         * own field.
         */
        public static class TodayBean
        {
            /**
             * Text, like the forecast temperatures, so comparing the two needs parsing first. For
             * example, "18" against a height temperature of "25" only compares as 18 < 25 after
             * Integer.parseInt on both.
             */
            private String temperature;
            private String phenomenon;
            /**
             * power and direction share their names with each forecast period's day and night
             * fields, but here there is a single value of each.
             */
            private String power;
            private String direction;
            /**
             * This group's own update time, kept apart from the one in IndexBean.
             */
            private String update_time;

            public String getUpdate_time()
            {
                return update_time;
            }

            public void setUpdate_time(String update_time)
            {
                this.update_time = update_time;
            }

            public String getTemperature()
            {
                return temperature;
            }

            public void setTemperature(String temperature)
            {
                this.temperature = temperature;
            }

            public String getPhenomenon()
            {
                return phenomenon;
            }

            public void setPhenomenon(String phenomenon)
            {
                this.phenomenon = phenomenon;
            }

            public String getPower()
            {
                return power;
            }

            /**
             * Stores whatever string is passed, null included, replacing the previous power.
             */
            public void setPower(String power)
            {
                this.power = power;
            }

            public String getDirection()
            {
                return direction;
            }

            public void setDirection(String direction)
            {
                this.direction = direction;
            }
        }
    }
}
