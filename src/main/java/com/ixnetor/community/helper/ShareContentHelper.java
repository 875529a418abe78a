/*
 * Builds share content from a server-sent live-share template by swapping placeholders for user
 * data read from AccountInfoUtils. The viewer variant fills the target-user placeholders from its
 * arguments. The anchor variant fills them from the current user, with the face resized by UiTool.
 * The QR variant returns only the filled href with extra query parameters. All of them pass each
 * template field through replaceAll, which differs between them only in the #qrflag# value ("0"
 * for the two webpage shares, "1" for the QR link).
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.util.UiTool;

public class ShareContentHelper {



	/**
	 * Webpage share content for an activity
	 */
	public static ShareContentWebpage getShareActivityWebpage( String title, String content, String href ) {
		// Only title, text and link are set; the fourth and fifth arguments stay null, so no image
		// path is given here, unlike the two live-share builders.
		return new ShareContentWebpage(title, content, href, null, null);
	}


	/**
	 * 观众端 分享
	 * 
	 * @param liveshareEntity
	 * @param face
	 * @param uid
	 * @param nickname
	 */
	public static ShareContentWebpage getViewerShareContent(RespUserConfig.LiveshareEntity liveshareEntity,  String face , String uid , String nickname) {
		// Fills #qrflag# with "0", which marks a normal webpage share; getQrCodeShare passes "1"
		// instead.
		String qrFlag = "0";
		String shareUrl = replaceAll(liveshareEntity.href, face,uid, nickname,qrFlag);
		String title = replaceAll(liveshareEntity.title, face, uid, nickname, qrFlag);
		String content = replaceAll(liveshareEntity.content, face, uid, nickname, qrFlag) ;
		String imagePath = replaceAll(liveshareEntity.img, face, uid, nickname, qrFlag);
		return new ShareContentWebpage(title, content, shareUrl, null, imagePath);
	}

	/**
	 * 主播端 分享
	 * 
	 * @param liveshareEntity
	 */
	public static ShareContentWebpage getAnchorShareContent(RespUserConfig.LiveshareEntity liveshareEntity) {
		// Here #face# gets the middle-size picture while #iface# in replaceAll gets the raw
		// current-user face, so the two placeholders can differ even though both describe the same
		// user.
		String face = UiTool.getMiddleSizePic(AccountInfoUtils.getCurrentUser().face) ;
		String nickname = AccountInfoUtils.getCurrentUser().nickname;
		String uid = AccountInfoUtils.getCurrentUid();
		String qrFlag = "0";
		String shareUrl = replaceAll(liveshareEntity.href, face,uid, nickname,qrFlag);
		String title = replaceAll(liveshareEntity.title, face, uid, nickname, qrFlag);
		String content = replaceAll(liveshareEntity.content, face, uid, nickname, qrFlag) ;
		String imagePath = replaceAll(liveshareEntity.img, face, uid, nickname, qrFlag);
		return new ShareContentWebpage(title, content, shareUrl, null, imagePath);
	}

	/**
	 * 弹出二维码 分享
	 * 
	 * @param liveshareEntity
	 */
	public static String getQrCodeShare(RespUserConfig.LiveshareEntity liveshareEntity) {
		// Despite the name, this value is only the #qrflag# filler, "1", and never becomes part of
		// the URL except through that placeholder.
		String shareUrl = "1";
		String	href_str = replaceAll(liveshareEntity.href, AccountInfoUtils.getCurrentUser().face, AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentUser().nickname, shareUrl);
		// The extra parameters are joined with a leading "&", so the template href is expected to
		// already carry a query string.
		href_str += "&appversion=" + AccountInfoUtils.getAppversion() + "&cid=" + AccountInfoUtils.getCid()+"&pkg="+"miren";
		return href_str;
	}


	/**
	 * Fills the share placeholders with the current user's data and, if uid is given, with the target user's data.
	 */
	private static String replaceAll(String contentString,String face , String uid , String nickname , String urlFlag) {
		// Placeholders and values are taken literally, and a null face or nickname is filled
		// as empty text. A null contentString returns null.
		try {
			contentString = contentString.replace("#inickname#", StringUtils.getNotNullString(AccountInfoUtils.getCurrentUser().nickname));
			contentString = contentString.replace("#qrflag#", urlFlag);
			contentString = contentString.replace("#iface#", StringUtils.getNotNullString(AccountInfoUtils.getCurrentUser().face));
			contentString = contentString.replace("#iuid#", AccountInfoUtils.getCurrentUid());
			// With a null uid the #uid#, #face# and #nickname# placeholders are left in the text
			// unchanged.
			if (uid != null) {
				contentString = contentString.replace("#uid#", uid);
				contentString = contentString.replace("#face#", StringUtils.getNotNullString(face));
				contentString = contentString.replace("#nickname#", StringUtils.getNotNullString(nickname));
			}
		} catch (Exception e) {
			// A throw midway, for example a null current uid at #iuid#, returns the string with
			// only the earlier replacements applied.
			LogUtils.e("替换分享内容出错");
		}
		return contentString;
	}

}
