/*
 * Stand-in for the sign-in SDK's send-SMS answer (outside code): its header's ret 0 means sent.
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
