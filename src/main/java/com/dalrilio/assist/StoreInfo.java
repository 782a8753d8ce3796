/*
 * Supplies store-specific strings and Google Play Games identifiers. The top getters each choose
 * between a default and a Google variant of a BUILD constant, based on BUILD.GOOGLE as read at
 * call time. GetAchievementID and GetLeaderBoardID map integer keys to fixed ID strings through
 * switch statements and return null for any key they don't list. BUILD holds the flag together
 * with the constant strings.
 */
package com.dalrilio.assist;

public final class StoreInfo {

    /**
     * The initial "0" is overwritten in both branches; with GOOGLE at its initial true this
     * returns "2", otherwise "0".
     */
    public static String GetMarketCode() {
        String res = "0";
        if (BUILD.GOOGLE) {
            res = BUILD.GOOGLE_MARKET_CODE;
        } else {
            res = BUILD.DEFAULT_MARKET_CODE;
        }

        return res;
    }

    /**
     * Returns the build number as a string, "163" when GOOGLE is true and "100" otherwise, so
     * callers needing a number must parse it.
     */
    public static String GetVersionCode() {
        String sRes = BUILD.BUILD_NUM_DEFAULT;
        if (BUILD.GOOGLE) {
            sRes = BUILD.BUILD_NUM_GOOGLE;
        }

        return sRes;
    }

    /**
     * The returned label includes the "ver " prefix, e.g. "ver 1.6.3" when GOOGLE is true.
     */
    public static String GetVersionString() {
        String sRes = BUILD.BUILD_VER_DEFAULT;
        if (BUILD.GOOGLE) {
            sRes = BUILD.BUILD_VER_GOOGLE;
        }

        return sRes;
    }

    /**
     * Picks SHARE_URL_GOOGLE when GOOGLE is true, otherwise SHARE_URL_DEFAULT.
     */
    public static String GetShareURL() {
        String sURL = BUILD.SHARE_URL_DEFAULT;
        if (BUILD.GOOGLE) {
            sURL = BUILD.SHARE_URL_GOOGLE;
        }

        return sURL;
    }

    /**
     * Reads the same SHARE_URL constants under the same flag as GetShareURL, so both methods
     * return the same string.
     */
    public static String GetReviewURL() {
        String sURL = BUILD.SHARE_URL_DEFAULT;
        if (BUILD.GOOGLE) {
            sURL = BUILD.SHARE_URL_GOOGLE;
        }

        return sURL;
    }

    /**
     * Picks MARKET_URL_GOOGLE when GOOGLE is true, otherwise MARKET_URL_DEFAULT.
     */
    public static String GetMarketUrl() {
        String res = BUILD.MARKET_URL_DEFAULT;
        if (BUILD.GOOGLE) {
            res = BUILD.MARKET_URL_GOOGLE;
        }

        return res;
    }

    //구글 업적 ID
    static public String GetAchievementID(int index) {
        // Stays null unless a case below matches, so only indices 1 to 26 yield an ID; 0,
        // negatives and 27 or more return null.
        String strGoalID = null;
        // Each case assigns its string and breaks; the braces only scope the assignment, and there
        // is no default branch.
        switch (index) {
            // For example, index 1 takes this branch and the method returns the first string; no
            // other case is reached.
            case 1:
            {
                strGoalID = "CgkI5e39kMoKEAIQAA";
            }
            break;
            case 2:
            {
                strGoalID = "CgkI5e39kMoKEAIQAQ";
            }
            break;
            case 3:
            {
                strGoalID = "CgkI5e39kMoKEAIQAg";
            }
            break;
            case 4:
            {
                strGoalID = "CgkI5e39kMoKEAIQAw";
            }
            break;
            case 5:
            {
                strGoalID = "CgkI5e39kMoKEAIQBA";
            }
            break;
            case 6:
            {
                strGoalID = "CgkI5e39kMoKEAIQBQ";
            }
            break;
            case 7:
            {
                strGoalID = "CgkI5e39kMoKEAIQBg";
            }
            break;
            case 8:
            {
                strGoalID = "CgkI5e39kMoKEAIQBw";
            }
            break;
            case 9:
            {
                strGoalID = "CgkI5e39kMoKEAIQCA";
            }
            break;
            case 10:
            {
                strGoalID = "CgkI5e39kMoKEAIQCQ";
            }
            break;
            case 11:
            {
                strGoalID = "CgkI5e39kMoKEAIQCg";
            }
            break;
            case 12:
            {
                strGoalID = "CgkI5e39kMoKEAIQCw";
            }
            break;
            case 13:
            {
                strGoalID = "CgkI5e39kMoKEAIQDA";
            }
            break;
            case 14:
            {
                strGoalID = "CgkI5e39kMoKEAIQDQ";
            }
            break;
            case 15:
            {
                strGoalID = "CgkI5e39kMoKEAIQDg";
            }
            break;
            case 16:
            {
                strGoalID = "CgkI5e39kMoKEAIQDw";
            }
            break;
           
            // Case 17 sits after a blank line but behaves like its neighbours: an exact match on
            // 17 returns its own string.
            case 17:
            {
                strGoalID = "CgkI5e39kMoKEAIQHw";
            }
            break;
            case 18:
            {
                strGoalID = "CgkI5e39kMoKEAIQEA";
            }
            break;
            case 19:
            {
                strGoalID = "CgkI5e39kMoKEAIQEQ";
            }
            break;
            case 20:
            {
                strGoalID = "CgkI5e39kMoKEAIQEg";
            }
            break;
            case 21:
            {
                strGoalID = "CgkI5e39kMoKEAIQEw";
            }
            break;
            case 22:
            {
                strGoalID = "CgkI5e39kMoKEAIQFA";
            }
            break;
            case 23:
            {
                strGoalID = "CgkI5e39kMoKEAIQFQ";
            }
            break;
            case 24:
            {
                strGoalID = "CgkI5e39kMoKEAIQFg";
            }
            break;
            case 25:
            {
                strGoalID = "CgkI5e39kMoKEAIQFw";
            }
            break;
            // The last achievement case; an index of 27 passes every label and leaves strGoalID
            // null.
            case 26:
            {
                strGoalID = "CgkI5e39kMoKEAIQGA";
            }
            break;
        }

        // Null means the index was not listed, so callers must check for it before handing the ID
        // to the games API.
        return strGoalID;
    }

    //구글 순위표 ID (1~6: 고정 순위표, yyyymm: 월별 순위표)
    static public String GetLeaderBoardID(int iIndex) {
        // Null unless iIndex matches one of two key ranges: the small fixed keys 1 to 6, or
        // six-digit year-month keys. Values from 7 up to the first six-digit key return null.
        String strGoalID = null;
        // Lookup is by exact int match, with no default branch and no range arithmetic.
        switch (iIndex) {
            case 1:
            {
                strGoalID = "CgkI5e39kMoKEAIQGQ";
            }
            break;
            case 2:
            {
                strGoalID = "CgkI5e39kMoKEAIQGg";
            }
            break;
            case 3:
            {
                strGoalID = "CgkI5e39kMoKEAIQGw";
            }
            break;
            case 4:
            {
                strGoalID = "CgkI5e39kMoKEAIQHA";
            }
            break;
            case 5:
            {
                strGoalID = "CgkI5e39kMoKEAIQHQ";
            }
            break;
            case 6:
            {
                strGoalID = "CgkI5e39kMoKEAIQHg";
            }
            break;
           
            // Monthly keys are year*100+month, so they jump from month 12 of one year to month 1
            // of the next; a value ending in 13 to 99 matches nothing.
            case 201611:
            {
                strGoalID = "CgkI5e39kMoKEAIQIA";
            }
            break;
            case 201612:
            {
                strGoalID = "CgkI5e39kMoKEAIQIQ";
            }
            break;
            case 201701:
            {
                strGoalID = "CgkI5e39kMoKEAIQIg";
            }
            break;
            case 201702:
            {
                strGoalID = "CgkI5e39kMoKEAIQIw";
            }
            break;
            case 201703:
            {
                strGoalID = "CgkI5e39kMoKEAIQJA";
            }
            break;
            case 201704:
            {
                strGoalID = "CgkI5e39kMoKEAIQJQ";
            }
            break;
            case 201705:
            {
                strGoalID = "CgkI5e39kMoKEAIQJg";
            }
            break;
            case 201706:
            {
                strGoalID = "CgkI5e39kMoKEAIQJw";
            }
            break;
            case 201707:
            {
                strGoalID = "CgkI5e39kMoKEAIQKA";
            }
            break;
            case 201708:
            {
                strGoalID = "CgkI5e39kMoKEAIQKQ";
            }
            break;
            case 201709:
            {
                strGoalID = "CgkI5e39kMoKEAIQKg";
            }
            break;
            case 201710:
            {
                strGoalID = "CgkI5e39kMoKEAIQKw";
            }
            break;
            case 201711:
            {
                strGoalID = "CgkI5e39kMoKEAIQLA";
            }
            break;
            case 201712:
            {
                strGoalID = "CgkI5e39kMoKEAIQLQ";
            }
            break;
            case 201801:
            {
                strGoalID = "CgkI5e39kMoKEAIQLw";
            }
            break;
            case 201802:
            {
                strGoalID = "CgkI5e39kMoKEAIQMA";
            }
            break;
            case 201803:
            {
                strGoalID = "CgkI5e39kMoKEAIQMQ";
            }
            break;
            case 201804:
            {
                strGoalID = "CgkI5e39kMoKEAIQMg";
            }
            break;
            case 201805:
            {
                strGoalID = "CgkI5e39kMoKEAIQMw";
            }
            break;
            case 201806:
            {
                strGoalID = "CgkI5e39kMoKEAIQNA";
            }
            break;
            case 201807:
            {
                strGoalID = "CgkI5e39kMoKEAIQNQ";
            }
            break;
            case 201808:
            {
                strGoalID = "CgkI5e39kMoKEAIQNg";
            }
            break;
            case 201809:
            {
                strGoalID = "CgkI5e39kMoKEAIQNw";
            }
            break;
            case 201810:
            {
                strGoalID = "CgkI5e39kMoKEAIQOA";
            }
            break;
            case 201811:
            {
                strGoalID = "CgkI5e39kMoKEAIQOQ";
            }
            break;
            case 201812:
            {
                strGoalID = "CgkI5e39kMoKEAIQOg";
            }
            break;
            case 201901:
            {
                strGoalID = "CgkI5e39kMoKEAIQOw";
            }
            break;
            case 201902:
            {
                strGoalID = "CgkI5e39kMoKEAIQPA";
            }
            break;
            case 201903:
            {
                strGoalID = "CgkI5e39kMoKEAIQPQ";
            }
            break;
            case 201904:
            {
                strGoalID = "CgkI5e39kMoKEAIQPg";
            }
            break;
            case 201905:
            {
                strGoalID = "CgkI5e39kMoKEAIQPw";
            }
            break;
            case 201906:
            {
                strGoalID = "CgkI5e39kMoKEAIQQA";
            }
            break;
            case 201907:
            {
                strGoalID = "CgkI5e39kMoKEAIQQQ";
            }
            break;
            case 201908:
            {
                strGoalID = "CgkI5e39kMoKEAIQQg";
            }
            break;
            case 201909:
            {
                strGoalID = "CgkI5e39kMoKEAIQQw";
            }
            break;
            case 201910:
            {
                strGoalID = "CgkI5e39kMoKEAIQRA";
            }
            break;
            case 201911:
            {
                strGoalID = "CgkI5e39kMoKEAIQRQ";
            }
            break;
            case 201912:
            {
                strGoalID = "CgkI5e39kMoKEAIQRg";
            }
            break;
            case 202001:
            {
                strGoalID = "CgkI5e39kMoKEAIQRw";
            }
            break;
            case 202002:
            {
                strGoalID = "CgkI5e39kMoKEAIQSA";
            }
            break;
            case 202003:
            {
                strGoalID = "CgkI5e39kMoKEAIQSQ";
            }
            break;
            case 202004:
            {
                strGoalID = "CgkI5e39kMoKEAIQSg";
            }
            break;
            case 202005:
            {
                strGoalID = "CgkI5e39kMoKEAIQSw";
            }
            break;
            case 202006:
            {
                strGoalID = "CgkI5e39kMoKEAIQTA";
            }
            break;
            case 202007:
            {
                strGoalID = "CgkI5e39kMoKEAIQTQ";
            }
            break;
            case 202008:
            {
                strGoalID = "CgkI5e39kMoKEAIQTg";
            }
            break;
            case 202009:
            {
                strGoalID = "CgkI5e39kMoKEAIQTw";
            }
            break;
            case 202010:
            {
                strGoalID = "CgkI5e39kMoKEAIQUA";
            }
            break;
            case 202011:
            {
                strGoalID = "CgkI5e39kMoKEAIQUQ";
            }
            break;
            case 202012:
            {
                strGoalID = "CgkI5e39kMoKEAIQUg";
            }
            break;
            case 202101:
            {
                strGoalID = "CgkI5e39kMoKEAIQUw";
            }
            break;
            case 202102:
            {
                strGoalID = "CgkI5e39kMoKEAIQVA";
            }
            break;
            case 202103:
            {
                strGoalID = "CgkI5e39kMoKEAIQVQ";
            }
            break;
            case 202104:
            {
                strGoalID = "CgkI5e39kMoKEAIQVg";
            }
            break;
            case 202105:
            {
                strGoalID = "CgkI5e39kMoKEAIQVw";
            }
            break;
            case 202106:
            {
                strGoalID = "CgkI5e39kMoKEAIQWA";
            }
            break;
            case 202107:
            {
                strGoalID = "CgkI5e39kMoKEAIQWQ";
            }
            break;
            case 202108:
            {
                strGoalID = "CgkI5e39kMoKEAIQWg";
            }
            break;
            case 202109:
            {
                strGoalID = "CgkI5e39kMoKEAIQWw";
            }
            break;
            case 202110:
            {
                strGoalID = "CgkI5e39kMoKEAIQXA";
            }
            break;
            case 202111:
            {
                strGoalID = "CgkI5e39kMoKEAIQXQ";
            }
            break;
            case 202112:
            {
                strGoalID = "CgkI5e39kMoKEAIQXg";
            }
            break;
            case 202201:
            {
                strGoalID = "CgkI5e39kMoKEAIQXw";
            }
            break;
            case 202202:
            {
                strGoalID = "CgkI5e39kMoKEAIQYA";
            }
            break;
            case 202203:
            {
                strGoalID = "CgkI5e39kMoKEAIQYQ";
            }
            break;
            case 202204:
            {
                strGoalID = "CgkI5e39kMoKEAIQYg";
            }
            break;
            case 202205:
            {
                strGoalID = "CgkI5e39kMoKEAIQYw";
            }
            break;
            case 202206:
            {
                strGoalID = "CgkI5e39kMoKEAIQZA";
            }
            break;
            case 202207:
            {
                strGoalID = "CgkI5e39kMoKEAIQZQ";
            }
            break;
            case 202208:
            {
                strGoalID = "CgkI5e39kMoKEAIQZg";
            }
            break;
            case 202209:
            {
                strGoalID = "CgkI5e39kMoKEAIQZw";
            }
            break;
            case 202210:
            {
                strGoalID = "CgkI5e39kMoKEAIQaA";
            }
            break;
            case 202211:
            {
                strGoalID = "CgkI5e39kMoKEAIQaQ";
            }
            break;
            case 202212:
            {
                strGoalID = "CgkI5e39kMoKEAIQag";
            }
            break;
            case 202301:
            {
                strGoalID = "CgkI5e39kMoKEAIQaw";
            }
            break;
            case 202302:
            {
                strGoalID = "CgkI5e39kMoKEAIQbA";
            }
            break;
            case 202303:
            {
                strGoalID = "CgkI5e39kMoKEAIQbQ";
            }
            break;
            case 202304:
            {
                strGoalID = "CgkI5e39kMoKEAIQbg";
            }
            break;
            case 202305:
            {
                strGoalID = "CgkI5e39kMoKEAIQbw";
            }
            break;
            case 202306:
            {
                strGoalID = "CgkI5e39kMoKEAIQcA";
            }
            break;
            case 202307:
            {
                strGoalID = "CgkI5e39kMoKEAIQcQ";
            }
            break;
            case 202308:
            {
                strGoalID = "CgkI5e39kMoKEAIQcg";
            }
            break;
            case 202309:
            {
                strGoalID = "CgkI5e39kMoKEAIQcw";
            }
            break;
            case 202310:
            {
                strGoalID = "CgkI5e39kMoKEAIQdA";
            }
            break;
            case 202311:
            {
                strGoalID = "CgkI5e39kMoKEAIQdQ";
            }
            break;
            case 202312:
            {
                strGoalID = "CgkI5e39kMoKEAIQdg";
            }
            break;
            case 202401:
            {
                // Monthly keys continue one per month with no gaps from the first listed month to
                // the last; each maps to its own string.
                strGoalID = "CgkI5e39kMoKEAIQggE";
            }
            break;
            case 202402:
            {
                strGoalID = "CgkI5e39kMoKEAIQgQE";
            }
            break;
            case 202403:
            {
                strGoalID = "CgkI5e39kMoKEAIQgAE";
            }
            break;
            case 202404:
            {
                strGoalID = "CgkI5e39kMoKEAIQfw";
            }
            break;
            case 202405:
            {
                strGoalID = "CgkI5e39kMoKEAIQfg";
            }
            break;
            case 202406:
            {
                strGoalID = "CgkI5e39kMoKEAIQfQ";
            }
            break;
            case 202407:
            {
                strGoalID = "CgkI5e39kMoKEAIQfA";
            }
            break;
            case 202408:
            {
                strGoalID = "CgkI5e39kMoKEAIQew";
            }
            break;
            case 202409:
            {
                strGoalID = "CgkI5e39kMoKEAIQeg";
            }
            break;
            case 202410:
            {
                strGoalID = "CgkI5e39kMoKEAIQeQ";
            }
            break;
            case 202411:
            {
                strGoalID = "CgkI5e39kMoKEAIQeA";
            }
            break;
            // The last monthly key; any later month returns null until a new case is added here.
            case 202412:
            {
                strGoalID = "CgkI5e39kMoKEAIQdw";
            }
            break;
        }

        // Null for any key not listed above; callers must handle it before using the result as a
        // leaderboard ID.
        return strGoalID;
    }

    /**
     * Every static final String field here is initialized with a literal, which makes it a
     * compile-time constant that Java inlines into referencing classes, so changing one requires
     * recompiling those classes.
     */
    static public final class BUILD
    {
        /**
         * The only non-final field; it starts true, and assigning it at runtime changes what every
         * StoreInfo getter returns from then on.
         */
        static public boolean GOOGLE = true;
        
        final static public String APPID = "110";
        /**
         * Same application id as the package of the R class FB imports and the id inside both
         * SHARE_URL constants.
         */
        final static public String PACKAGE_NAME = "com.lorderex.gostop_2017";
        final static public String MARKET_URL_DEFAULT = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
        public static final String SHARE_URL_DEFAULT = "https://play.google.com/store/apps/details?id=com.lorderex.gostop_2017";
        public static final String MARKET_URL_GOOGLE = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
        public static final String SHARE_URL_GOOGLE = "https://play.google.com/store/apps/details?id=com.lorderex.gostop_2017";
        public static final String MARKET_ID = "YOUR_DEVELOPER_ID";
        public static final String MARKET_KEYWORD = "publisher";
        public static final String GOOGLE_PUBLIC_KEY = "M";
        public static final String COMMUNITY_URL = "";
        public static final String PRIVACYPAGE_URL = "https://publisher.example/public/page/provision.html";
        /**
         * GetMarketCode returns this value when GOOGLE is false and GOOGLE_MARKET_CODE when it is
         * true.
         */
        public static final String DEFAULT_MARKET_CODE = "0";
        public static final String GOOGLE_MARKET_CODE = "2";
        /**
         * GetVersionString returns this when GOOGLE is false; with GOOGLE true it returns
         * BUILD_VER_GOOGLE.
         */
        public static final String BUILD_VER_DEFAULT = "ver 1.0.0";
        public static final String BUILD_VER_GOOGLE = "ver 1.6.3";
        /**
         * GetVersionCode returns "100" when GOOGLE is false and BUILD_NUM_GOOGLE, "163", when it
         * is true.
         */
        public static final String BUILD_NUM_DEFAULT = "100";
        public static final String BUILD_NUM_GOOGLE = "163";
    }
}
