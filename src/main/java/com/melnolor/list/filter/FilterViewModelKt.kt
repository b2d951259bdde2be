package com.melnolor.list.filter
