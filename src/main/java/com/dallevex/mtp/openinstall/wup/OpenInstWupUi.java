package com.dallevex.mtp.openinstall.wup;

import com.duowan.selfdefinedpara.GetSelfDefinedParaReq;
import com.duowan.selfdefinedpara.GetSelfDefinedParaRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * @desc 开放自定义参数业务的wupUi接口配置
 */
@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface OpenInstWupUi {

    /**
     * 请求自定义参数
     */
    @WupFunc("getSelfDefinedParameter")
    NSCall<GetSelfDefinedParaRsp> getSelfDefinedParameter(GetSelfDefinedParaReq request);

}
