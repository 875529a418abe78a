/*
 * Rethrows the given exception when CommonConfig.DEBUG_MODE is set; otherwise it only logs the
 * exception and prints its stack trace.
 */
package com.ixnetor.common.util;

import com.ixnetor.common.constant.CommonConfig;

public class YzExceptionUtils
{

	public static void throwException(RuntimeException e)
	{
		if (CommonConfig.DEBUG_MODE)
		{
			throw e;
		}
		else
		{
			LogUtils.e("发生异常:" + e.toString());
			e.printStackTrace();
		}
	}
}
