// Stand-in for the web pages the app opens at fixed addresses, not at its stored hosts: the privacy
// text (PrivacyAgreementDialog, and the guide's 《隐私政策》 link, HttpUrls.URL_USER_AGGREMENT2), the user
// agreement (HttpUrls.URL_USER_AGGREMENT) and the diamond shop (HttpUrls.URL_BUY_DIAMOND). The device's
// hosts file points those hosts at this server. The shop lists the recharge packages; paying one hands
// it to the Alipay app (an alipays: link, which the app's web view passes on), so nothing is paid here.
package com.ixnetor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnetor.stubserver.StubServer.Reply;

public class FixedPages implements StubServer.Part {
    @Override
    public void register(StubServer server) {
        StubServer.Endpoint privacy = request -> Reply.html(page("隐私政策",
                "<p>欢迎使用本应用。我们依法保护你的个人信息。</p>"
                        + "<p>我们收集的信息：手机号、设备标识、位置（仅在你允许时），用于登录、直播、聊天和安全保障。</p>"
                        + "<p>未经你同意，我们不会向第三方提供你的个人信息。你可以在设置中查看、更正或删除你的信息。</p>"
                        + "<p>点击“同意”即表示你已阅读并同意本政策。</p>"));
        server.on("/other/text/tips.html", privacy);
        server.on("/other/text/miren.html", privacy);
        server.on("/agreement/comm.html", request -> Reply.html(page("用户协议",
                "<p>欢迎注册本应用。注册即表示你同意遵守本协议。</p>"
                        + "<p>你应使用真实的手机号注册，妥善保管账号和密码。</p>"
                        + "<p>禁止在直播、聊天中发布违法违规内容。钻石一经充值，不予退还。</p>")));
        server.on("/charmRecharge/index.html", request -> {
            StringBuilder list = new StringBuilder();
            for (JsonElement item : server.part(StartEndpoints.class).rechargePackages()
                    .getAsJsonObject("data").getAsJsonArray("third")) {
                JsonObject pack = item.getAsJsonObject();
                list.append("<li>").append(pack.get("diamond").getAsInt()).append("钻石 ￥").append(pack.get("amount").getAsInt())
                        .append(" <a href=\"alipays://platformapi/startapp?appId=20000067&rid=").append(pack.get("rid").getAsInt())
                        .append("\">支付宝支付</a></li>");
            }
            return Reply.html(page("充值钻石", "<ul>" + list + "</ul>"));
        });
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
