/*
 * Holds numeric status codes for the device connection layer, first as plain int constants in
 * nested classes and then as enums that pair a member with the same kind of code. Every nested
 * constant class except the send-result group is marked deprecated. Each enum stores its number
 * through its constructor and exposes it through value(). A static valueOf(int) switch maps a raw
 * number back to a member and returns a default member for any number it does not list, so it
 * never throws or returns null.
 */
package com.calverex.smart.android.device;

@SuppressWarnings("unused")
public class ThingNetWorkConstants {

    /**
     *  status code of error frame data
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    @Deprecated
    public class ExceptionErrorCode {
        // Values 6, 7 and 8 match the codes that ExceptionErrorCodeEnum assigns to the members of
        // the same names.
        public final static int FRAME_CHECK_HEADER_FOOTER_FAILED = 6;
        public final static int FRAME_CHECK_HMAC_FAILED = 7;
        public final static int FRAME_CHECK_SEQ_FAIELD = 8;
        public final static int FRAME_DECRYPT_DATA_FAILED = 8;
    }

    /**
     * exception error code of handshake
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    @Deprecated
    public class HandShakeErrorCode {

        /**
         * handshake timeout
         */
        public final static int HANDSHAKE_FAILED_TIMEOUT = 2;
        // 3 and 7 match HandShakeErrorCodeEnum; 7 is also the number the frame HMAC check uses, so
        // the number alone does not tell a handshake failure from a frame failure.
        public final static int HANDSHAKE_FAILED_CHECK_RANDA_FAILED = 3;
        public final static int HANDSHAKE_FAILED_CHECK_HMAC_FAILED = 7;
    }


    /**
     *  status code of socket closed
     *
     *
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    @Deprecated
    public class ClosedErrorCode {
        /**
         * socket connection is closed by peer device
         */
        public final static int CLOSED_FROM_PEER = -20;
        /**
         * socket connection is closed for heartbeat timeout
         */
        public final static int CLOSED_HEATBEAT_TIMEOUT = -21;



    }


    /**
     *  status code of socket connection
     *
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    @Deprecated
    public class ConnectionErrorCode {
        /**
         * get connection internal error
         */
        public final static int INTERNAL_ERRO = -4;
        /**
         * create socket failed
         */
        public final static int CREATE_SOCK_FAILD = -7;
        /***
         * bind failed
         */
        public final static int BIND_FAIL = -8;

    }


    /**
     *  status code of socket send data at local
     *
     *
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public class SendBytesErrorCode {
        /**
         * send bytes without error
         */
        public final static int NO_ERRO = 0;
        /**
         * device does not exist
         */
        public final static int NO_DEVICE_INF = -1;
        /**
         * connection does not exist
         */
        public final static int CONNECTION_NOT_EXIST = -2;
        /**
        * remote device response timeout（remote no error code）
        */
        public final static int NO_RESPONSE_FROM_DEVICE = -5;
    }

    /**
     * Frame-check result codes; DEFAULT (0) is what valueOf gives for any number outside 6 to 8.
     */
    public enum ExceptionErrorCodeEnum {

        DEFAULT(0),
        FRAME_CHECK_HEADER_FOOTER_FAILED(6),
        FRAME_CHECK_HMAC_FAILED(7),
        FRAME_CHECK_SEQ_FAIELD(8);

        /**
         * Holds the same number that value() returns, as set by the constructor.
         */
        public int code;

        ExceptionErrorCodeEnum(int code) {

            this.code = code;

        }

        /**
         * Overloads the compiler-generated valueOf(String), so an int argument picks this switch;
         * for example valueOf(7) gives FRAME_CHECK_HMAC_FAILED and valueOf(9) falls through to
         * DEFAULT.
         */
        public static ExceptionErrorCodeEnum valueOf(int field) {

            switch (field) {
                case 6:
                    return FRAME_CHECK_HEADER_FOOTER_FAILED;

                case 7:
                    return FRAME_CHECK_HMAC_FAILED;


                case 8:
                    return FRAME_CHECK_SEQ_FAIELD;


                default:
                    return DEFAULT;
            }
        }

        public int value() {
            return code;
        }


    }

    /**
     * Exception during initialization (start) of local socket connection
     */
    public enum HandShakeErrorCodeEnum {

        /**
         * Fallback member: valueOf returns it for any number other than 2, 3 or 7, so valueOf(0)
         * and valueOf(5) both give it.
         */
        DEFAULT(0),

        /**
         * timeout of initialization
         */
        HANDSHAKE_FAILED_TIMEOUT(2),

        /**
         * initialization rand error
         */
        HANDSHAKE_FAILED_CHECK_RANDA_FAILED(3),

        /**
         * initialization hmac error
         */
        HANDSHAKE_FAILED_CHECK_HMAC_FAILED(7);

        private int code;


        HandShakeErrorCodeEnum(int code) {

            this.code = code;

        }

        /**
         * Maps a received handshake code back to its member; an unknown number returns DEFAULT
         * instead of throwing.
         */
        public static HandShakeErrorCodeEnum valueOf(int field) {

            switch (field) {


                case 2:
                    return HANDSHAKE_FAILED_TIMEOUT;

                case 3:
                    return HANDSHAKE_FAILED_CHECK_RANDA_FAILED;

                case 7:
                    return HANDSHAKE_FAILED_CHECK_HMAC_FAILED;


                default:
                    return DEFAULT;
            }
        }

        public int value() {
            return code;
        }

    }

    /**
     * Exception of configuration connection
     */
    public enum ConnectFailedCodeEnum {
        /**
         * default error (unknown)
         */
        CONN_DEFAULT_ERROR(0),

        /**
         * TCP socket error
         */
        CONN_CREATE_SOCKET_FAIL(3),

        /**
         * unable to get IP
         */
        CONN_GET_IP_FAIL(4),

        /**
         * connection error
         */
        CONN_CONNECT_FAIL(5),

        /**
         * invalid parameter
         */
        CONN_INVALID_PARAM(6),

        ;


        private int value;

        ConnectFailedCodeEnum(int value) {
            this.value = value;

        }

        /**
         * Code 0 and every unlisted value, such as 1, 2 or any negative number, give
         * CONN_DEFAULT_ERROR.
         */
        public static ConnectFailedCodeEnum valueOf(int value) {

            switch (value) {
                case 3:
                    return CONN_CREATE_SOCKET_FAIL;

                case 4:
                    return CONN_GET_IP_FAIL;

                case 5:
                    return CONN_CONNECT_FAIL;

                case 6:
                    return CONN_INVALID_PARAM;

                default:
                    return CONN_DEFAULT_ERROR;
            }
        }

        public int value() {
            return value;
        }
    }

    /**
     * Which side closed a connection: SELF is 0, PEER is 1 and DEFAULT is -1.
     */
    public enum CloseSourceEnum {
        DEFAULT(-1),
        SELF(0),
        PEER(1);


        public int value;

        CloseSourceEnum(int value) {
            this.value = value;

        }

        /**
         * Only 0 and 1 are matched; -1 reaches the default branch and still yields DEFAULT, as
         * does any other number, so valueOf(x).value() equals x only for -1, 0 and 1.
         */
        public static CloseSourceEnum valueOf(int field) {
            switch (field) {
                case 0:
                    return SELF;
                case 1:
                    return PEER;
                default:
                    return DEFAULT;
            }
        }

        public int value() {
            return value;
        }
    }


}
