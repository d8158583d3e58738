/*
 * Stand-in for the sign-in SDK's "SMS code sent" answer (outside code).
 */
package com.huyaudbunify.msg.response;

import com.huyaudbunify.bean.ResHeader;

public class MsgSendLoginPhoneSms {
    public static class RetData {
        private final ResHeader header;

        public RetData(ResHeader header) {
            this.header = header;
        }

        public ResHeader getHeader() {
            return header;
        }
    }

    private final RetData retData;

    public MsgSendLoginPhoneSms(RetData retData) {
        this.retData = retData;
    }

    public RetData getRetData() {
        return retData;
    }
}
