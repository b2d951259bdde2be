package com.melnolor

/** An activity that can start the sign-in flows (PayPal, Google) that a web view asks for. */
interface LoginHost
