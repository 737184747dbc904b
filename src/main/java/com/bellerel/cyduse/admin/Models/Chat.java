/*
 * Holds one chat message as strings: sender, receiver, text, creation time, status and uploads.
 * Every field has a getter, and every field except uploads has a setter.
 */
package com.bellerel.cyduse.admin.Models;

public class Chat {
    String from, to, message, created_at, status, uploads;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUploads() {
        return uploads;
    }
}
