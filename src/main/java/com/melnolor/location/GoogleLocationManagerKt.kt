package com.melnolor.location
