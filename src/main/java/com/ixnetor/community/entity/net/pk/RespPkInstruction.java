/*
 * Holds a list of instruction items, each an oid with its text content.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespPkInstruction extends BaseBean {
	
	public List<InstructionItem> list;
	
	public static class InstructionItem {
		
		public String oid;
		
		public String content;
	}
}
