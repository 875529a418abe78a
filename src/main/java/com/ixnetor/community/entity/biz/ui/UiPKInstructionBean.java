/*
 * Holds a titled list of instruction lines for display; the list is public and also reachable
 * through its getter and setter, and each item wraps one content string fixed when it is
 * constructed.
 */
package com.ixnetor.community.entity.biz.ui;

import java.util.List;

public class UiPKInstructionBean{

    private String title;

    public List<UiInstructionItem> instructionItems;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UiInstructionItem> getInstructionItems() {
        return instructionItems;
    }

    public void setInstructionItems(List<UiInstructionItem> instructionItems) {
        this.instructionItems = instructionItems;
    }

    public static class UiInstructionItem{
        private String content;

        public UiInstructionItem(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }




}
