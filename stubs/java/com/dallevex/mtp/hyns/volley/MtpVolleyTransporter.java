package com.dallevex.mtp.hyns.volley;

/**
 * Stand-in for the network SDK's Volley HTTP transporter (outside code). The app only makes one
 * and hands it on (the hotfix SDK, the feedback transporter holder); its HttpTransporter base and
 * read/cancel come with the data layer (com.dallevex.mtp.data) that those callers bring.
 */
public class MtpVolleyTransporter {
}
